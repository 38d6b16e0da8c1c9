// Stand-in for Minecraft's BlockPlaceContext (host stand-in): places against the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(),
                new net.minecraft.world.phys.BlockHitResult(context.m_43720_(), context.m_43719_(), context.m_8083_(), false));
    }

    @Override
    public BlockPos m_8083_() {
        BlockPos clicked = super.m_8083_();
        // Only air counts as replaceable here. Minecraft keeps the clicked position for any
        // replaceable block, such as grass.
        return m_43725_().m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(m_43719_());
    }

    public Direction m_7820_() {
        if (m_43723_() == null) return Direction.NORTH;
        Vec3 look = m_43723_().m_20154_();
        return Direction.getNearest(look.x, look.y, look.z);
    }

    public Direction getNearestLookingDirection() { return m_7820_(); }
}
