/*
 * Runs the Source Motor on the server. Each tick it checks config, redstone and the configured
 * RPM, and about once a second it pays Source drawn from nearby Ars Nouveau storage through
 * ArsSourceAccess. The amount of Source nearby scales both the RPM and the stress capacity, up to
 * configured caps, and a failed payment stops the motor. Create reads the fields active,
 * effectiveRpm and effectiveStressCapacity through getGeneratedSpeed and
 * calculateAddedStressCapacity, and tick calls updateGeneratedRotation only when one of them
 * changed. All fields are saved and synced through write and read, and they feed the goggle
 * tooltip.
 */
package com.elvitec.eldritchintegrations.compat.arscreate.source;

import com.elvitec.eldritchintegrations.EldritchIntegrations;
import com.elvitec.eldritchintegrations.compat.ars.source.ArsSourceAccess;
import com.elvitec.eldritchintegrations.core.EIConfig;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SourceMotorBlockEntity extends GeneratingKineticBlockEntity {
    private static final String TAG_ACTIVE = "Active";
    private static final String TAG_LAST_COST = "LastSourceCost";
    private static final String TAG_TICKS_UNTIL_PAYMENT = "TicksUntilPayment";
    private static final String TAG_NEARBY_SOURCE = "NearbySource";
    private static final String TAG_EFFECTIVE_RPM = "EffectiveRpm";
    private static final String TAG_EFFECTIVE_STRESS_CAPACITY = "EffectiveStressCapacity";

    private boolean active;
    private int lastSourceCost;
    /**
     * Starts at 1 so a new motor pays on its first running tick. If the tag is missing, read sets
     * it to 0, which also pays at once because tick pre-decrements it to -1.
     */
    private int ticksUntilPayment = 1;
    private int nearbySource;
    private int effectiveRpm;
    private int effectiveStressCapacity;

    public SourceMotorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Attaches no Create behaviours, so nothing in the world adjusts the speed; only config and
     * Source do.
     */
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    @Override
    public void tick() {
        super.tick();
        // The Source logic is server-only, and clients get the result through read.
        if (level == null || level.isClientSide) {
            return;
        }

        // Takes a snapshot of the outputs so the end of tick can tell whether Create must
        // recompute the network.
        boolean previousActive = active;
        int previousRpm = effectiveRpm;
        int previousStressCapacity = effectiveStressCapacity;

        // Redstone power at the motor, the disabled config or a configured RPM of 0 each stop it.
        boolean shouldRun = EIConfig.ENABLE_SOURCE_MOTOR.get()
                && !level.hasNeighborSignal(worldPosition)
                && EIConfig.clampedMotorRpm() != 0;

        // While running, the motor pays when the countdown reaches 0. While inactive but allowed
        // to run, the !active test makes it retry every tick until a payment succeeds, for example
        // as soon as Source is added.
        if (!shouldRun) {
            setInactive();
        } else if (--ticksUntilPayment <= 0 || !active) {
            // Source is paid once per second
            ticksUntilPayment = 20;
            updateSourceScaledOutput();
        }

        // updateGeneratedRotation makes Create re-propagate speed and capacity, so it runs only on
        // a change and not every tick. setChanged marks the entity for saving.
        if (previousActive != active || previousRpm != effectiveRpm || previousStressCapacity != effectiveStressCapacity) {
            updateGeneratedRotation();
            setChanged();
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        // Pays at once on load, when it may run, so a motor saved as running does not report stale
        // output until the next payment, which is then a second away.
        if (level != null && !level.isClientSide && EIConfig.ENABLE_SOURCE_MOTOR.get()
                && !level.hasNeighborSignal(worldPosition) && EIConfig.clampedMotorRpm() != 0) {
            updateSourceScaledOutput();
            // Uses 21 rather than tick's 20 to leave one spare tick for tick's pre-decrement, so
            // the next payment comes a full second later.
            ticksUntilPayment = 21;
        }
        // Called even when the motor is not running, so Create picks up the loaded state, which
        // may be inactive.
        updateGeneratedRotation();
    }

    /**
     * Reads the nearby Source, derives RPM and capacity from it, then charges the configured cost
     * for that RPM. Any failure goes to setInactive, and only a full payment sets the running
     * state.
     */
    private void updateSourceScaledOutput() {
        if (level == null) {
            setInactive();
            return;
        }

        nearbySource = ArsSourceAccess.getNearbySource(level, worldPosition, EIConfig.SOURCE_MOTOR_SOURCE_RANGE.get());
        int scaledRpm = scaledRpm(nearbySource);
        int scaledCapacity = scaledStressCapacity(nearbySource);

        // Too little Source floors either value to 0; for example, less than
        // SOURCE_MOTOR_SOURCE_PER_RPM gives 0 RPM.
        if (scaledRpm == 0 || scaledCapacity <= 0) {
            if (EIConfig.DEBUG_LOGGING.get()) {
                EldritchIntegrations.LOGGER.debug("Source Motor at {} has {} nearby Source; needs more Source for RPM/capacity.", worldPosition, nearbySource);
            }
            setInactive();
            return;
        }

        int cost = EIConfig.sourceMotorCostPerSecond(scaledRpm);
        lastSourceCost = cost;
        // Checked before taking, so a motor that cannot afford the full cost draws nothing.
        if (cost > nearbySource) {
            if (EIConfig.DEBUG_LOGGING.get()) {
                EldritchIntegrations.LOGGER.debug("Source Motor at {} starved; needs {} Source but only {} is nearby.", worldPosition, cost, nearbySource);
            }
            setInactive();
            return;
        }

        // A zero or negative cost runs for free without touching storage.
        int taken = cost <= 0 ? 0 : ArsSourceAccess.takeNearbySource(level, worldPosition, EIConfig.SOURCE_MOTOR_SOURCE_RANGE.get(), cost);
        // The take can return less than the earlier reading promised, for example if the storage
        // changed in between, and a short take still stops the motor.
        if (taken < cost) {
            if (EIConfig.DEBUG_LOGGING.get()) {
                EldritchIntegrations.LOGGER.debug("Source Motor at {} starved during payment; needed {}, took {}.", worldPosition, cost, taken);
            }
            setInactive();
            return;
        }

        active = true;
        effectiveRpm = scaledRpm;
        effectiveStressCapacity = scaledCapacity;
        // Keeps the tooltip figure close to the amount left after payment without a second scan,
        // and never lets it drop below 0.
        nearbySource = Math.max(0, nearbySource - taken);
    }

    /**
     * Zeroes every output and the cost, but re-reads nearbySource so the tooltip still shows how
     * much Source is around.
     */
    private void setInactive() {
        active = false;
        effectiveRpm = 0;
        effectiveStressCapacity = 0;
        lastSourceCost = 0;
        if (level != null) {
            nearbySource = ArsSourceAccess.getNearbySource(level, worldPosition, EIConfig.SOURCE_MOTOR_SOURCE_RANGE.get());
        }
    }

    /**
     * RPM grows linearly with Source, is capped at the configured magnitude and takes the config's
     * sign. With config -64, 10 Source per RPM and 300 Source: 300 / 10 = 30, min(64, 30) = 30,
     * result -30.
     */
    private int scaledRpm(int source) {
        int configured = EIConfig.clampedMotorRpm();
        int max = Math.abs(configured);
        if (max == 0 || source <= 0) {
            return 0;
        }
        int rpm = Math.min(max, source / EIConfig.SOURCE_MOTOR_SOURCE_PER_RPM.get());
        return rpm * Integer.signum(configured);
    }

    private int scaledStressCapacity(int source) {
        if (source <= 0) {
            return 0;
        }
        // Integer division floors the result; for example, 1000 Source at 4 per unit gives 250,
        // which is then capped by SOURCE_MOTOR_STRESS_CAPACITY.
        return Math.min(EIConfig.SOURCE_MOTOR_STRESS_CAPACITY.get(), source / EIConfig.SOURCE_MOTOR_SOURCE_PER_STRESS_UNIT.get());
    }

    @Override
    public float getGeneratedSpeed() {
        // Also checks the config, so disabling the motor zeroes its speed even when the loaded
        // state says active.
        return active && EIConfig.ENABLE_SOURCE_MOTOR.get() ? effectiveRpm : 0.0F;
    }

    @Override
    public float calculateAddedStressCapacity() {
        float speed = Math.abs(getGeneratedSpeed());
        if (!active || speed <= 0.0F || effectiveStressCapacity <= 0) {
            return 0.0F;
        }
        // Create multiplies this per-RPM value by the absolute speed, so dividing here makes the
        // network see effectiveStressCapacity itself: 2048 su at 32 RPM returns 64, and 64 × 32 =
        // 2048.
        return effectiveStressCapacity / speed;
    }

    @Override
    protected void write(CompoundTag tag, boolean clientPacket) {
        super.write(tag, clientPacket);
        tag.putBoolean(TAG_ACTIVE, active);
        tag.putInt(TAG_LAST_COST, lastSourceCost);
        // The countdown is saved so that a reload keeps its place in the payment cycle.
        tag.putInt(TAG_TICKS_UNTIL_PAYMENT, ticksUntilPayment);
        tag.putInt(TAG_NEARBY_SOURCE, nearbySource);
        tag.putInt(TAG_EFFECTIVE_RPM, effectiveRpm);
        tag.putInt(TAG_EFFECTIVE_STRESS_CAPACITY, effectiveStressCapacity);
    }

    @Override
    protected void read(CompoundTag tag, boolean clientPacket) {
        super.read(tag, clientPacket);
        // getInt and getBoolean return 0 or false for missing keys, so untagged data loads as an
        // idle motor.
        active = tag.getBoolean(TAG_ACTIVE);
        lastSourceCost = tag.getInt(TAG_LAST_COST);
        ticksUntilPayment = tag.getInt(TAG_TICKS_UNTIL_PAYMENT);
        nearbySource = tag.getInt(TAG_NEARBY_SOURCE);
        effectiveRpm = tag.getInt(TAG_EFFECTIVE_RPM);
        effectiveStressCapacity = tag.getInt(TAG_EFFECTIVE_STRESS_CAPACITY);
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);
        tooltip.add(Component.literal("Source Motor"));
        tooltip.add(Component.literal("State: " + (active ? "running" : "starved/off")));
        tooltip.add(Component.literal("Nearby Source: " + nearbySource));
        tooltip.add(Component.literal("Effective RPM: " + effectiveRpm + " / " + EIConfig.clampedMotorRpm()));
        tooltip.add(Component.literal("Effective Capacity: " + effectiveStressCapacity + "su / " + EIConfig.SOURCE_MOTOR_STRESS_CAPACITY.get() + "su"));
        tooltip.add(Component.literal("Source Cost/s: " + lastSourceCost));
        tooltip.add(Component.literal("Source Range: " + EIConfig.SOURCE_MOTOR_SOURCE_RANGE.get() + " blocks"));
        // Returning true tells Create the tooltip has content to show.
        return true;
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return super.getUpdatePacket();
    }
}
