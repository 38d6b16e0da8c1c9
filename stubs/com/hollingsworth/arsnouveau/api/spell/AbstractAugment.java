// Small working replacement for Ars Nouveau's AbstractAugment.
package com.hollingsworth.arsnouveau.api.spell;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractAugment extends AbstractSpellPart {
    protected AbstractAugment(ResourceLocation registryName, String name) { super(registryName, name); }
    public abstract SpellStats.Builder applyModifiers(SpellStats.Builder builder);
}
