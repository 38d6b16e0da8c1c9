// Small working replacement for Ars Nouveau's AbstractSourceMachine (a block entity holding source).
package com.hollingsworth.arsnouveau.api.source;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractSourceMachine extends BlockEntity {
    private int source;
    protected AbstractSourceMachine(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public int getSource() { return source; }
    public abstract int getMaxSource();
    public int getTransferRate() { return getMaxSource(); }
    public boolean canAcceptSource() { return getSource() < getMaxSource(); }

    public int setSource(int amount) {
        source = Math.max(0, Math.min(amount, getMaxSource()));
        m_6596_();
        return source;
    }

    public int addSource(int amount) { return setSource((int) Math.min(Integer.MAX_VALUE, (long) getSource() + amount)); }

    public int removeSource(int amount) {
        int removed = Math.max(0, Math.min(amount, getSource()));
        setSource(getSource() - removed);
        return removed;
    }

    public void updateBlock() {
        m_6596_();
        if (f_58857_ != null) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        setSource(tag.m_128451_("source"));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("source", getSource());
    }
}
