// Stand-in for Minecraft's ContainerOpenersCounter (host stand-in; not the real class).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class ContainerOpenersCounter {
    private int openCount;
    protected abstract void m_142292_(Level level, BlockPos pos, BlockState state);
    protected abstract void m_142289_(Level level, BlockPos pos, BlockState state);
    protected abstract void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int count);
    protected abstract boolean m_142718_(Player player);

    public void m_155452_(Player player, Level level, BlockPos pos, BlockState state) {
        int old = openCount++;
        // The real counter also emits a container-open game event here, and this stub does not.
        if (old == 0) {
            m_142292_(level, pos, state);
            scheduleRecheck(level, pos, state);
        }

        m_142148_(level, pos, state, old, openCount);
    }

    public void m_155468_(Player player, Level level, BlockPos pos, BlockState state) {
        int old = openCount--;
        // The real counter also emits a container-close game event when the count reaches zero,
        // and this stub does not.
        if (openCount == 0) m_142289_(level, pos, state);
        m_142148_(level, pos, state, old, openCount);
    }

    public void m_155476_(Level level, BlockPos pos, BlockState state) {
        int count = (int) level.m_45976_(Player.class, new AABB(pos).m_82400_(5.0D)).stream().filter(this::m_142718_).count();
        int old = openCount;
        if (old != count) {
            boolean nowOpen = count != 0;
            boolean wasOpen = old != 0;
            if (nowOpen && !wasOpen) m_142292_(level, pos, state);
            else if (!nowOpen) m_142289_(level, pos, state);
            openCount = count;
        }

        m_142148_(level, pos, state, old, count);
        if (count > 0) scheduleRecheck(level, pos, state);
    }

    private static void scheduleRecheck(Level level, BlockPos pos, BlockState state) { level.m_186460_(pos, state.m_60734_(), 5); }
}
