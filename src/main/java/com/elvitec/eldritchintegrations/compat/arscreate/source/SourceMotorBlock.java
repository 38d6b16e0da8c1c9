/*
 * Defines the Source Motor's block: a directional Create kinetic block whose single shaft sticks
 * out of its FACING side and whose rotation axis follows that facing. Placement uses the inherited
 * preferred facing and otherwise faces the player. All motor logic lives in the
 * SourceMotorBlockEntity type registered in SourceMotorContent, which this class both creates and
 * names to Create's IBE lookup.
 */
package com.elvitec.eldritchintegrations.compat.arscreate.source;

import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SourceMotorBlock extends DirectionalKineticBlock implements IBE<SourceMotorBlockEntity> {
    public SourceMotorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // getPreferredFacing comes from DirectionalKineticBlock, and a null result means it found
        // no preference. The fallback points FACING back toward the player, so looking down gives
        // UP.
        Direction preferred = getPreferredFacing(context);
        if (preferred == null) {
            preferred = context.getNearestLookingDirection().getOpposite();
        }
        return defaultBlockState().setValue(FACING, preferred);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        // Only the FACING side counts as a shaft, so a shaft touching any other face does not
        // connect.
        return face == state.getValue(FACING);
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        return state.getValue(FACING).getAxis();
    }

    @Override
    public boolean hideStressImpact() {
        return true;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The shape is a full cube even though the properties set noOcclusion, so selection and
        // collision match a whole block.
        return Shapes.block();
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Builds the entity from the registered type, so it carries the same type that
        // getBlockEntityType reports.
        return SourceMotorContent.SOURCE_MOTOR_BLOCK_ENTITY.get().create(pos, state);
    }

    @Override
    public Class<SourceMotorBlockEntity> getBlockEntityClass() {
        return SourceMotorBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends SourceMotorBlockEntity> getBlockEntityType() {
        return SourceMotorContent.SOURCE_MOTOR_BLOCK_ENTITY.get();
    }
}
