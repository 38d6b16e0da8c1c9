// Stand-in for Minecraft's MobEffect (host stand-in; not the real class).
package net.minecraft.world.effect;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }
    public void m_6742_(LivingEntity entity, int amplifier) { }
    public void m_19461_(Entity source, Entity indirectSource, LivingEntity target, int amplifier, double health) { m_6742_(target, amplifier); }
}
