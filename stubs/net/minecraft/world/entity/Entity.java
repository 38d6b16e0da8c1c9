// Stand-in for Minecraft's Entity (host stand-in): position, look, motion, removal, capabilities.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    private Level level;
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    protected final float width, height;

    protected Entity(Level level, float width, float height) {
        super(Entity.class);
        this.level = level;
        this.width = width;
        this.height = height;
        gatherCapabilities();
    }

    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float getEyeHeight() { return height * 0.85F; }
    public Vec3 m_146892_() { return new Vec3(x, y + getEyeHeight(), z); }

    public Vec3 m_20154_() {
        double yaw = Math.toRadians(-yRot); // no pitch: nothing sets it
        return new Vec3(Math.sin(yaw), 0.0D, Math.cos(yaw));
    }

    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public double m_20238_(Vec3 v) { return m_20182_().distanceToSqr(v); }
    public void m_20334_(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
    public Vec3 m_20184_() { return deltaMovement; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_6084_() { return !removed; }
    public boolean m_5833_() { return false; }
    public boolean m_213877_() { return removed; }

    public void m_146870_() {
        removed = true;
        invalidateCaps();
    }
}
