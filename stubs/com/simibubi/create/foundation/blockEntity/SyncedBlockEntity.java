// Small working replacement for Create's SyncedBlockEntity.
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SyncedBlockEntity extends BlockEntity {
    private int sentDataCount;
    public SyncedBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void sendData() {
        if (f_58857_ == null || f_58857_.f_46443_) { return; }
        f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 22);
        sentDataCount++;
    }

    public int getSentDataCount() { return sentDataCount; }
}
