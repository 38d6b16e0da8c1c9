// Small working replacement for Ars Nouveau's Spell (an ordered list of glyphs).
package com.hollingsworth.arsnouveau.api.spell;

import com.hollingsworth.arsnouveau.api.registry.GlyphRegistry;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import net.minecraft.resources.ResourceLocation;

public class Spell implements Cloneable {
    private final List<AbstractSpellPart> recipe;
    public Spell(AbstractSpellPart... parts) { recipe = List.of(parts); }
    public List<AbstractSpellPart> getRecipe() { return recipe; }
    public boolean isEmpty() { return recipe.isEmpty(); }
    public boolean isValid() { return recipe.stream().anyMatch(part -> part instanceof AbstractEffect); }
    public int getCost() { return recipe.stream().mapToInt(AbstractSpellPart::getDefaultManaCost).sum(); }
    public List<AbstractAugment> getAugments() { return recipe.stream().filter(p -> p instanceof AbstractAugment).map(p -> (AbstractAugment) p).toList(); }
    public String getDisplayString() { return recipe.stream().map(AbstractSpellPart::getName).collect(Collectors.joining(" -> ")); }
    public String serialize() { return recipe.stream().map(p -> p.getRegistryName().toString()).collect(Collectors.joining(",")); }

    public static Spell deserialize(String ids) {
        return new Spell(Arrays.stream(ids.split(",")).filter(id -> !id.isBlank()).map(id -> GlyphRegistry.getSpellPart(new ResourceLocation(id)))
                .filter(Objects::nonNull).toArray(AbstractSpellPart[]::new));
    }

    @Override
    public Spell clone() { return new Spell(recipe.toArray(AbstractSpellPart[]::new)); }
    @Override
    public boolean equals(Object o) { return o instanceof Spell other && recipe.equals(other.recipe); }
    @Override
    public int hashCode() { return recipe.hashCode(); }
}
