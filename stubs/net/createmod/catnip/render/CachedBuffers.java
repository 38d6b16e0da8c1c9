// Render stand-in for Catnip's CachedBuffers: hands out a buffer for the block state asked for; not a renderer.
package net.createmod.catnip.render;

import net.minecraft.world.level.block.state.BlockState;

public final class CachedBuffers {
    /**
     * This builds a new buffer on every call and ignores the compartment, while Catnip caches one
     * buffer per state.
     */
    public static SuperByteBuffer block(SuperByteBufferCache.Compartment<BlockState> compartment, BlockState state) { return new SuperByteBuffer(state); }
}
