// Small working replacement for Create's KineticBlockEntity (speed and network).
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.content.kinetics.KineticNetwork;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class KineticBlockEntity extends SmartBlockEntity {
    protected float speed;
    /**
     * Each block entity owns a separate network object, while Create shares one network among
     * connected kinetic blocks.
     */
    private final KineticNetwork network = new KineticNetwork();
    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public float getSpeed() { return speed; }
    public KineticNetwork getOrCreateNetwork() { return network; }
    @Override
    protected void write(CompoundTag tag, boolean clientPacket) { tag.m_128350_("Speed", speed); }
    @Override
    protected void read(CompoundTag tag, boolean clientPacket) { speed = tag.m_128457_("Speed"); }
}
