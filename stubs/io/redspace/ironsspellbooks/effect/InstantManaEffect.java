// Small working replacement for Iron's Spells' InstantManaEffect.
package io.redspace.ironsspellbooks.effect;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class InstantManaEffect extends MobEffect {
    public InstantManaEffect() { super(MobEffectCategory.BENEFICIAL, 0x00B4FF); }

    @Override
    public void m_19461_(Entity source, Entity indirectSource, LivingEntity target, int amplifier, double health) {
        double maxMana = target.m_21133_(AttributeRegistry.MAX_MANA.get());
        MagicData magicData = MagicData.getPlayerMagicData(target);
        magicData.setMana((float) Math.min(maxMana, magicData.getMana() + maxMana * 0.25D * (amplifier + 1)));
    }
}
