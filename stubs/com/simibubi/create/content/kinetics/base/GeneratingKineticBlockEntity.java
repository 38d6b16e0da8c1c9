// Small working replacement for Create's GeneratingKineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class GeneratingKineticBlockEntity extends KineticBlockEntity {
    public GeneratingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public float getGeneratedSpeed() {
        return 0;
    }

    // Stress units added per RPM; Create reads it from its stress config, which the stand-in has none of.
    public float calculateAddedStressCapacity() {
        return 0;
    }

    // Takes the generated speed and reports it, with capacity x |speed|, to this block's network.
    public void updateGeneratedRotation() {
        float generated = getGeneratedSpeed();
        speed = generated;
        getOrCreateNetwork().updateGenerator(this, generated, calculateAddedStressCapacity() * Math.abs(generated));
        sendData();
    }

    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        float added = calculateAddedStressCapacity() * Math.abs(speed);
        if (added <= 0) {
            return false;
        }
        tooltip.add(Component.m_237113_("Kinetic Stats"));
        tooltip.add(Component.m_237113_("Stress Capacity: " + Math.round(added) + "su"));
        return true;
    }
}
