// Small working replacement for Ars Nouveau's ManaRegenEffect (restores mana on each effect tick).
package com.hollingsworth.arsnouveau.common.potions;

import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ManaRegenEffect extends MobEffect {
    public static final int MANA_PER_LEVEL = 2;

    public ManaRegenEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x8A2BE2);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        CapabilityRegistry.getMana(entity).ifPresent(mana -> mana.addMana(MANA_PER_LEVEL * (amplifier + 1)));
    }
}
