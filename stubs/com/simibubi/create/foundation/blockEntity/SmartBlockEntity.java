// Small working replacement for Create's SmartBlockEntity (behaviours, lazy init, write/read).
package com.simibubi.create.foundation.blockEntity;

import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SmartBlockEntity extends SyncedBlockEntity {
    private final List<BlockEntityBehaviour> behaviours = new ArrayList<>();
    private boolean initialized;

    public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        addBehaviours(behaviours);
    }

    public abstract void addBehaviours(List<BlockEntityBehaviour> behaviours);

    public void initialize() {
        behaviours.forEach(BlockEntityBehaviour::initialize);
    }

    public void tick() {
        if (!initialized && m_58904_() != null) {
            initialized = true;
            initialize();
        }
        behaviours.forEach(BlockEntityBehaviour::tick);
    }

    protected void write(CompoundTag tag, boolean clientPacket) {
        behaviours.forEach(behaviour -> behaviour.write(tag, clientPacket));
    }

    protected void read(CompoundTag tag, boolean clientPacket) {
        behaviours.forEach(behaviour -> behaviour.read(tag, clientPacket));
    }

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

    public List<BlockEntityBehaviour> getAllBehaviours() {
        return Collections.unmodifiableList(behaviours);
    }
}
