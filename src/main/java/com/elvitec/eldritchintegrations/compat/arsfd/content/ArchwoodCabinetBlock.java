/*
 * Defines the cabinet block: it declares one boolean OPEN property, starting false, and creates an
 * ArchwoodCabinetBlockEntity at each position, leaving contents and viewer counting to that
 * entity. On the server a click hands the block entity to the player, the scheduled tick asks it
 * to recheck its viewers, and replacing the block with a different one scatters the contents
 * before the block entity is removed.
 */
package com.elvitec.eldritchintegrations.compat.arsfd.content;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/** A 27-slot cabinet whose OPEN state follows the players viewing it. */
public class ArchwoodCabinetBlock extends BaseEntityBlock {
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    public ArchwoodCabinetBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // OPEN can be set here only because m_7926_ below adds it to the state definition; the
        // default state starts closed.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(OPEN, false));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The type is read from the registry object on each call, so the block entity can only be
        // built after registration has finished.
        return new ArchwoodCabinetBlockEntity(ArsFarmerDelightContent.ARCHWOOD_CABINET_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * The menu opens only on the server; the client just reports success.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // A missing or foreign block entity opens nothing, but the server still returns CONSUME,
        // so the click counts as handled either way.
        if (level.m_7702_(pos) instanceof ArchwoodCabinetBlockEntity cabinet) {
            player.m_5893_(cabinet);
        }
        return InteractionResult.CONSUME;
    }

    /**
     * The openers counter schedules this tick while the cabinet is open, so a drifted viewer count
     * is corrected.
     */
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.m_7702_(pos) instanceof ArchwoodCabinetBlockEntity cabinet) {
            cabinet.recheckOpen();
        }
    }

    /**
     * Replaced by another block, the cabinet drops what it holds before its block entity goes.
     */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // State changes within this same block, such as OPEN flipping, also arrive here; this
        // check keeps them from dropping the contents or removing the block entity.
        if (!state.m_60713_(newState.m_60734_())) {
            if (level.m_7702_(pos) instanceof ArchwoodCabinetBlockEntity cabinet) {
                Containers.m_19002_(level, pos, cabinet);
                level.m_46717_(pos, this);
            }
            super.m_6810_(state, level, pos, newState, moving);
        }
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this registration, setting OPEN in the constructor or from the block entity
        // would throw, since a state only accepts properties it declares.
        builder.m_61104_(OPEN);
    }
}
