// Stand-in for Minecraft's ParticleOptions (what Level.addParticle is given).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
