/*
 * Defines the culinary sourcelink block: it creates a CulinarySourcelinkBlockEntity at each
 * position, renders its model, and hands the game a ticker that calls that entity's tick on every
 * game tick.
 */
package com.elvitec.eldritchintegrations.compat.arsfd.content;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** A sourcelink that turns prepared food into Source. */
public class CulinarySourcelinkBlock extends BaseEntityBlock {
    public CulinarySourcelinkBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CulinarySourcelinkBlockEntity(ArsFarmerDelightContent.CULINARY_SOURCELINK_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * Ticks on both sides; the block entity's own tick only does its work on the server.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
            BlockEntityType<T> type) {
        // The lambda casts each ticked entity to CulinarySourcelinkBlockEntity, so the ticker is
        // built against the sourcelink's registered type, which is passed alongside the requested
        // type for matching.
        return m_152132_(type, ArsFarmerDelightContent.CULINARY_SOURCELINK_BLOCK_ENTITY.get(),
                (tickLevel, tickPos, tickState, tickEntity) -> ((CulinarySourcelinkBlockEntity) tickEntity).tick());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Returning MODEL overrides the render shape inherited from BaseEntityBlock, so the
        // block's model is drawn.
        return RenderShape.MODEL;
    }
}
