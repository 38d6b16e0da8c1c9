// Stand-in for Minecraft's ParticleTypes (the vanilla particles the mod spawns).
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType f_123745_ = new SimpleParticleType();
}
