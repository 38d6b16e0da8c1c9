// Small working replacement for Ars Nouveau's Spell (an ordered list of glyphs).
package com.hollingsworth.arsnouveau.api.spell;

import com.hollingsworth.arsnouveau.api.registry.GlyphRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;

public class Spell implements Cloneable {
    private final List<AbstractSpellPart> recipe = new ArrayList<>();

    public Spell() {
    }

    public Spell(List<AbstractSpellPart> recipe) {
        this.recipe.addAll(recipe);
    }

    public Spell(AbstractSpellPart... parts) {
        Collections.addAll(this.recipe, parts);
    }

    public List<AbstractSpellPart> getRecipe() {
        return Collections.unmodifiableList(recipe);
    }

    public Spell add(AbstractSpellPart part) {
        recipe.add(part);
        return this;
    }

    public Spell add(AbstractSpellPart part, int count) {
        for (int i = 0; i < count; i++) recipe.add(part);
        return this;
    }

    public boolean isEmpty() {
        return recipe.isEmpty();
    }

    public boolean isValid() {
        return !recipe.isEmpty() && !recipe.contains(null) && recipe.stream().anyMatch(part -> part instanceof AbstractEffect);
    }

    public int getCost() {
        int cost = 0;
        for (AbstractSpellPart part : recipe) {
            if (part != null) cost += part.getCastingCost();
        }
        return Math.max(0, cost);
    }

    public List<AbstractAugment> getAugments() {
        List<AbstractAugment> augments = new ArrayList<>();
        for (AbstractSpellPart part : recipe) {
            if (part instanceof AbstractAugment augment) augments.add(augment);
        }
        return augments;
    }

    public List<AbstractEffect> getEffects() {
        List<AbstractEffect> effects = new ArrayList<>();
        for (AbstractSpellPart part : recipe) {
            if (part instanceof AbstractEffect effect) effects.add(effect);
        }
        return effects;
    }

    public String getDisplayString() {
        return recipe.stream().map(part -> part == null ? "?" : part.getLocaleName()).collect(Collectors.joining(" -> "));
    }

    public String serialize() {
        return recipe.stream().map(part -> part == null ? "" : part.getRegistryName().toString()).collect(Collectors.joining(","));
    }

    public static Spell deserialize(String ids) {
        Spell spell = new Spell();
        if (ids == null || ids.isBlank()) return spell;
        for (String id : ids.split(",")) {
            AbstractSpellPart part = id.isBlank() ? null : GlyphRegistry.getSpellPart(new ResourceLocation(id));
            if (part != null) spell.add(part);
        }
        return spell;
    }

    @Override
    public Spell clone() {
        return new Spell(recipe);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Spell other && recipe.equals(other.recipe);
    }

    @Override
    public int hashCode() {
        return recipe.hashCode();
    }

    @Override
    public String toString() {
        return getDisplayString();
    }
}
