// Small working replacement for Ars Nouveau's AbstractSpellPart.
package com.hollingsworth.arsnouveau.api.spell;

import com.hollingsworth.arsnouveau.api.registry.GlyphRegistry;
import com.hollingsworth.arsnouveau.common.items.Glyph;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractSpellPart {
    private final ResourceLocation registryName;
    private final String name;

    protected AbstractSpellPart(ResourceLocation registryName, String name) {
        this.registryName = registryName;
        this.name = name;
    }

    protected AbstractSpellPart(String tag, String name) {
        this(new ResourceLocation("ars_nouveau", tag), name);
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public String getName() {
        return name;
    }

    public String getLocaleName() {
        return name;
    }

    public String getBookDescription() {
        return "";
    }

    public abstract int getDefaultManaCost();

    public int getCastingCost() {
        return Math.max(0, getDefaultManaCost());
    }

    public SpellTier defaultTier() {
        return SpellTier.ONE;
    }

    public SpellTier getConfigTier() {
        return defaultTier();
    }

    public Set<SpellSchool> getSchools() {
        return Set.of();
    }

    public Set<AbstractAugment> getCompatibleAugments() {
        return Set.of();
    }

    public Glyph getGlyph() {
        return GlyphRegistry.getGlyphItem(registryName);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AbstractSpellPart other && registryName.equals(other.registryName);
    }

    @Override
    public int hashCode() {
        return registryName.hashCode();
    }

    @Override
    public String toString() {
        return registryName.toString();
    }
}
