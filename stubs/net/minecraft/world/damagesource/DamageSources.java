// Stand-in for Minecraft's DamageSources (host stand-in; not the real class).
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource generic = new DamageSource("generic");
    public DamageSource m_269264_() { return generic; }
}
