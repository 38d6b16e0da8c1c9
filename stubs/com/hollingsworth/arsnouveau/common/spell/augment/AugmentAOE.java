// Small working replacement for Ars Nouveau's AugmentAOE (each one widens the area by 1).
package com.hollingsworth.arsnouveau.common.spell.augment;

import com.hollingsworth.arsnouveau.api.spell.AbstractAugment;
import com.hollingsworth.arsnouveau.api.spell.SpellStats;
import net.minecraft.resources.ResourceLocation;

public class AugmentAOE extends AbstractAugment {
    public static final AugmentAOE INSTANCE = new AugmentAOE();
    private AugmentAOE() { super(new ResourceLocation("ars_nouveau", "glyph_aoe"), "AOE"); }
    @Override
    public int getDefaultManaCost() { return 35; }
    @Override
    public SpellStats.Builder applyModifiers(SpellStats.Builder builder) { return builder.addAOE(1.0D); }
}
