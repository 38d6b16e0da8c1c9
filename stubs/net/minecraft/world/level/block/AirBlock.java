// Stand-in for Minecraft's AirBlock (host stand-in).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class AirBlock extends Block {
    public AirBlock(BlockBehaviour.Properties properties) { super(properties); }
    @Override public boolean isAir() { return true; }
}
