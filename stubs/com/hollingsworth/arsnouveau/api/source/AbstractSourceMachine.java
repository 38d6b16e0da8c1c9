// Small working replacement for Ars Nouveau's AbstractSourceMachine (a block entity holding source).
package com.hollingsworth.arsnouveau.api.source;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractSourceMachine extends BlockEntity {
    private int source;

    protected AbstractSourceMachine(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public int getSource() {
        return source;
    }

    public abstract int getMaxSource();

    public int getTransferRate() {
        return getMaxSource();
    }

    public boolean canAcceptSource() {
        return getSource() < getMaxSource();
    }

    public int setSource(int amount) {
        source = Math.max(0, Math.min(amount, getMaxSource()));
        m_6596_();
        return source;
    }

    public int addSource(int amount) {
        long total = (long) getSource() + amount;
        return setSource((int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, total)));
    }

    // Returns the source actually taken.
    public int removeSource(int amount) {
        int removed = Math.min(Math.max(0, amount), getSource());
        setSource(getSource() - removed);
        return removed;
    }

    public boolean updateBlock() {
        if (f_58857_ == null) return false;
        m_6596_();
        BlockState state = m_58900_();
        f_58857_.m_7260_(f_58858_, state, state, 3);
        return true;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        source = Math.max(0, Math.min(tag.m_128451_("source"), getMaxSource()));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("source", getSource());
    }
}
