// Small working replacement for Create's SmartBlockEntity (lazy initialize on the first tick, write/read via save/load and the update tag).
package com.simibubi.create.foundation.blockEntity;

import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SmartBlockEntity extends SyncedBlockEntity {
    private boolean initialized;

    public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        // The filled list is dropped, so behaviours never tick or save; Create keeps and runs
        // them.
        addBehaviours(new ArrayList<>());
    }

    public abstract void addBehaviours(List<BlockEntityBehaviour> behaviours);
    public void initialize() { }

    /**
     * Only runs initialize once; Create's tick also ticks behaviours and counts down to lazyTick.
     */
    public void tick() {
        if (!initialized && m_58904_() != null) {
            initialized = true;
            initialize();
        }
    }

    protected abstract void write(CompoundTag tag, boolean clientPacket);
    protected abstract void read(CompoundTag tag, boolean clientPacket);

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        write(tag, false);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        read(tag, false);
    }

    @Override
    public CompoundTag getUpdateTag() {
        CompoundTag tag = new CompoundTag();
        write(tag, true);
        return tag;
    }
}
