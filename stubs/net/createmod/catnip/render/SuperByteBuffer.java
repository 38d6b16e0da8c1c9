// Render stand-in for Catnip's SuperByteBuffer: holds the block state it was built for; not a renderer.
package net.createmod.catnip.render;

import net.minecraft.world.level.block.state.BlockState;

public class SuperByteBuffer {
    private final BlockState state;
    public SuperByteBuffer(BlockState state) { this.state = state; }
    public BlockState getState() { return state; }
}
