// Small working replacement for Create's ShaftBlock: a kinetic block with a shaft on both ends of its AXIS.
package com.simibubi.create.content.kinetics.simpleRelays;

import com.simibubi.create.content.kinetics.base.IRotate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * A plain Block with no block entity; Create's shaft is a rotated-pillar kinetic block with a
 * block entity.
 */
public class ShaftBlock extends Block implements IRotate {
    public ShaftBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Y));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(BlockStateProperties.f_61365_); }
    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) { return face.m_122434_() == getRotationAxis(state); }
    @Override
    public Direction.Axis getRotationAxis(BlockState state) { return state.m_61143_(BlockStateProperties.f_61365_); }
}
