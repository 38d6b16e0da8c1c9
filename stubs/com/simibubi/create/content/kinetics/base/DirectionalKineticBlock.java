// Small working replacement for Create's DirectionalKineticBlock.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class DirectionalKineticBlock extends Block implements IRotate {
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public DirectionalKineticBlock(BlockBehaviour.Properties properties) { super(properties); }

    public Direction getPreferredFacing(BlockPlaceContext context) {
        Level level = context.m_43725_();
        Direction preferred = null;
        for (Direction side : Direction.values()) {
            BlockPos pos = context.m_8083_().m_121945_(side);
            BlockState neighbour = level.m_8055_(pos);
            if (neighbour.m_60734_() instanceof IRotate rotate && rotate.hasShaftTowards(level, pos, neighbour, side.m_122424_())) {
                // Any second connecting neighbour gives null here, even one on the same axis;
                // Create gives up only when the connecting shafts lie on different axes.
                if (preferred != null) { return null; }
                preferred = side;
            }
        }
        return preferred;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(FACING); }
}
