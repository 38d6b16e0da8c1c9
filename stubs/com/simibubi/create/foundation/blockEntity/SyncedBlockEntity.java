// Small working replacement for Create's SyncedBlockEntity.
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SyncedBlockEntity extends BlockEntity {
    private int sentDataCount;

    public SyncedBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    // Sends this block entity's data to clients through a block update (server side only).
    public void sendData() {
        Level level = m_58904_();
        if (level == null || level.f_46443_) {
            return;
        }
        level.m_7260_(m_58899_(), m_58900_(), m_58900_(), 2 | 4 | 16);
        sentDataCount++;
    }

    public int getSentDataCount() {
        return sentDataCount;
    }
}
