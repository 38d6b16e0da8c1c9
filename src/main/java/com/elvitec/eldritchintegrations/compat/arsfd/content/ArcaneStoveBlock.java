/*
 * Defines the stove block, with a horizontal FACING and a LIT flag in its state, a block entity of
 * type ARCANE_STOVE_BLOCK_ENTITY, and a ticker that passes each tick to
 * ArcaneStoveBlockEntity.serverTick. That tick writes LIT. Apart from the false default set in the
 * constructor, this class only reads LIT, to decide whether m_214162_ shows any effects.
 */
package com.elvitec.eldritchintegrations.compat.arsfd.content;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import org.jetbrains.annotations.Nullable;

/** A stove that burns on Source drawn from nearby. */
public class ArcaneStoveBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    public ArcaneStoveBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The starting state faces NORTH with LIT false, so a new stove shows as out until
        // serverTick pays Source.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(LIT, false));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ArcaneStoveBlockEntity(ArsFarmerDelightContent.ARCANE_STOVE_BLOCK_ENTITY.get(), pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
            BlockEntityType<T> type) {
        // No ticker is returned when level.f_46443_ is true, so serverTick only runs on the other
        // side. The cast in the lambda holds because ARCANE_STOVE_BLOCK_ENTITY is built with
        // ArcaneStoveBlockEntity::new.
        return level.f_46443_ ? null : m_152132_(type,
                ArsFarmerDelightContent.ARCANE_STOVE_BLOCK_ENTITY.get(),
                (tickLevel, tickPos, tickState, tickEntity) ->
                        ArcaneStoveBlockEntity.serverTick(tickLevel, tickPos, tickState, (ArcaneStoveBlockEntity) tickEntity));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Only FACING comes from the context; LIT keeps the false default of the starting state.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared here, since the constructor, placement, rotation and
        // serverTick all set them on this block's states.
        builder.m_61104_(FACING, LIT);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (!state.m_61143_(LIT)) {
            return;
        }
        // Effects are centred on the top of the block: x and z plus 0.5, y plus 1.
        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + 1;
        double z = pos.m_123343_() + 0.5;
        // The sound plays only when the first draw is below 0.1. Its pitch is 0.9 plus 0.2 times a
        // second draw, so a draw of 0.5 gives 1.0.
        if (random.m_188500_() < 0.1) {
            level.m_7785_(x, y, z, SoundEvents.f_11907_, SoundSource.BLOCKS,
                    0.4F, 0.9F + random.m_188501_() * 0.2F, false);
        }
        // One particle is added on every call for a lit stove, shifted on x and z by (draw − 0.5)
        // × 0.45, which is at most 0.225 either way; a draw of 0.9 moves it 0.18. It starts 0.05
        // above the top.
        level.m_7106_(ParticleTypes.f_123745_, x + (random.m_188500_() - 0.5) * 0.45, y + 0.05,
                z + (random.m_188500_() - 0.5) * 0.45, 0, 0.02, 0);
    }
}
