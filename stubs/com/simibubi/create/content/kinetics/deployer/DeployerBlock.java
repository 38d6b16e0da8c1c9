// Small working replacement for Create's DeployerBlock: faces its work area, shaft across its facing.
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.Create;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.foundation.block.IBE;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DeployerBlock extends DirectionalKineticBlock implements IBE<DeployerBlockEntity> {
    public DeployerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(FACING, Direction.DOWN));
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) { return face.m_122434_() == getRotationAxis(state); }
    /**
     * Always X when facing up or down, else Y; Create's deployer picks between the two axes across
     * its facing with a block state property.
     */
    @Override
    public Direction.Axis getRotationAxis(BlockState state) { return state.m_61143_(FACING).m_122434_() == Direction.Axis.Y ? Direction.Axis.X : Direction.Axis.Y; }
    @Override
    public Class<DeployerBlockEntity> getBlockEntityClass() { return DeployerBlockEntity.class; }
    @Override
    public BlockEntityType<? extends DeployerBlockEntity> getBlockEntityType() { return Create.DEPLOYER_BE.get(); }
}
