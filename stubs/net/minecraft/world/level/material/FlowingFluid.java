// Stand-in for Minecraft's FlowingFluid (host stand-in).
package net.minecraft.world.level.material;

import net.minecraft.world.level.Level;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid m_5615_();
    public abstract Fluid m_5613_();
    @Override public boolean m_6212_(Fluid other) { return other == m_5613_() || other == m_5615_(); }
    protected abstract boolean m_6760_(Level level);
}
