// Small working replacement for Create's BlockEntityBehaviour (a part of a SmartBlockEntity).
package com.simibubi.create.foundation.blockEntity.behaviour;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.nbt.CompoundTag;

public abstract class BlockEntityBehaviour {
    public final SmartBlockEntity blockEntity;

    protected BlockEntityBehaviour(SmartBlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }

    public abstract void initialize();

    public abstract void tick();

    public abstract void write(CompoundTag tag, boolean clientPacket);

    public abstract void read(CompoundTag tag, boolean clientPacket);
}
