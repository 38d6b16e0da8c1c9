// Small working replacement for Ars Nouveau's AbstractSpellPart.
package com.hollingsworth.arsnouveau.api.spell;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractSpellPart {
    private final ResourceLocation registryName;
    private final String name;

    protected AbstractSpellPart(ResourceLocation registryName, String name) {
        this.registryName = registryName;
        this.name = name;
    }

    public ResourceLocation getRegistryName() { return registryName; }
    public String getName() { return name; }
    public String getBookDescription() { return ""; }
    public abstract int getDefaultManaCost();
    public SpellTier defaultTier() { return SpellTier.ONE; }
    public Set<SpellSchool> getSchools() { return Set.of(); }
    public Set<AbstractAugment> getCompatibleAugments() { return Set.of(); }
}
