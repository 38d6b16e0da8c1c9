// Small working replacement for Create's GeneratingKineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class GeneratingKineticBlockEntity extends KineticBlockEntity {
    public GeneratingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public float getGeneratedSpeed() { return 0; }
    public float calculateAddedStressCapacity() { return 0; }

    public void updateGeneratedRotation() {
        speed = getGeneratedSpeed();
        // The network only stores this speed and capacity; Create's version also attaches,
        // detaches and propagates speed through connected blocks.
        getOrCreateNetwork().updateGenerator(speed, calculateAddedStressCapacity() * Math.abs(speed));
        sendData();
    }

    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        tooltip.add(Component.m_237113_("Stress Capacity: " + Math.round(calculateAddedStressCapacity() * Math.abs(speed)) + "su"));
        return true;
    }
}
