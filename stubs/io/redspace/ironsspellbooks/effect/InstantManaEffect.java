// Small working replacement for Iron's Spells' InstantManaEffect.
package io.redspace.ironsspellbooks.effect;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class InstantManaEffect extends MobEffect {
    public static final double MANA_FRACTION_PER_LEVEL = 0.25D;

    public InstantManaEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x00B4FF);
    }

    @Override
    public boolean m_8093_() {
        return true;
    }

    // Restores a quarter of the target's max mana per level, up to that max.
    @Override
    public void m_19461_(Entity source, Entity indirectSource, LivingEntity target, int amplifier, double health) {
        double maxMana = target.m_21133_(AttributeRegistry.MAX_MANA.get());
        MagicData magicData = MagicData.getPlayerMagicData(target);
        double added = maxMana * MANA_FRACTION_PER_LEVEL * (amplifier + 1);
        magicData.setMana((float) Math.min(maxMana, magicData.getMana() + added));
    }

}
