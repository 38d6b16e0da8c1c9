/*
 * Tests Ars Nouveau source jars as fluid tanks, the source vial, the nearby-source search and the
 * source motor. Helpers place jars with a set amount of source. They also swap in a jar block
 * entity that reports a fixed amount but pays none, click items onto blocks as the server player,
 * and tick the level before reading a motor's speed. Each test works at its own origin.
 */
package com.elvitec.eldritchintegrations;

import static com.elvitec.eldritchintegrations.core.EIConfig.*;
import static com.simibubi.create.content.kinetics.base.DirectionalKineticBlock.FACING;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraftforge.common.capabilities.ForgeCapabilities.FLUID_HANDLER;
import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;
import static org.junit.jupiter.api.Assertions.*;

import com.elvitec.eldritchintegrations.compat.ars.source.ArsSourceAccess;
import com.elvitec.eldritchintegrations.compat.arscreate.source.SourceMotorBlockEntity;
import com.elvitec.eldritchintegrations.core.*;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;
import com.simibubi.create.content.kinetics.base.IRotate;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class SourceJarAndMotorTest extends GameTest {
    private static SourceJarTile jar(BlockPos p, int source) {
        level().placeBlock(p, block("ars_nouveau:source_jar"));
        var jar = (SourceJarTile) level().m_7702_(p);
        jar.setSource(source);
        return jar;
    }
    private static void fake(BlockPos p, int source) {
        // Places no block; the swapped-in block entity's removeSource always returns 0, so it
        // counts toward nearby source but never pays.
        level().setBlockEntity(new SourceJarTile(p, block("ars_nouveau:source_jar")) {
            public int getSource() { return source; }
            public int removeSource(int n) { return 0; } });
    }
    private static Object click(BlockPos p, ItemStack stack) {
        player().m_21008_(MAIN_HAND, stack);
        return ServerPlayerGameMode.useItemOn(player(), level(), stack, MAIN_HAND, new BlockHitResult(null, UP, p, false));
    }
    private static float tick(SourceMotorBlockEntity m) { level().tick(); return m.getSpeed(); }
    private static String goggles(SourceMotorBlockEntity m) {
        List<Component> out = new ArrayList<>();
        m.addToGoggleTooltip(out, false);
        return String.join("|", out.stream().skip(1).map(Component::getString).toList());
    }
    private static SourceMotorBlockEntity motor(BlockPos p) {
        level().placeBlock(p, block("eldritch_integrations:source_motor"));
        return (SourceMotorBlockEntity) level().m_7702_(p);
    }

    @Test
    void sourceJarIsATankOfLiquidSource() {
        var o = origin();
        level().placeBlock(o, block("ars_nouveau:creative_source_jar"));
        var creative = level().m_7702_(o).getCapability(FLUID_HANDLER, null).orElse(null);
        var jar = jar(o.m_7918_(0, 1, 0), 1000);
        var tank = jar.getCapability(FLUID_HANDLER, null).orElse(null);
        // 1000 source reads as 10000 of fluid, ten per source point.
        assertEquals(10000, tank.getFluidInTank(0).getAmount());
        // Of the 25 drained from the creative jar only 20 fit, two whole points that take the jar
        // from 1000 to 1002. drain(5) is less than one point, so it comes back empty.
        assertEquals(20, tank.fill(creative.drain(25, EXECUTE), EXECUTE));
        assertEquals(1002, jar.getSource());
        assertTrue(tank.drain(5, EXECUTE).isEmpty());
        assertEquals(100000, creative.fill(creative.drain(300000, EXECUTE), EXECUTE));
        config(ENABLE_LIQUID_SOURCE, false);
        assertTrue(tank.getFluidInTank(0).isEmpty());
        assertEquals(0, tank.getTankCapacity(0));
    }

    @Test
    void vialClickMovesLiquidSource() {
        var o = origin();
        var jar = jar(o, 1000);
        assertEquals(CONSUME, click(o, new ItemStack(EIContent.SOURCE_VIAL.get())));
        // A vial click takes 25 source, from 1000 to 975.
        assertEquals(975, jar.getSource());
        // Clicking again with what the player now holds puts the 25 back, as the 1000 below shows
        // after a stick click that passes.
        click(o, player().m_21205_());
        assertEquals(PASS, click(o, new ItemStack(Items.STICK)));
        assertEquals(1000, jar.getSource());
        var local = net.minecraft.client.Minecraft.m_91087_().f_91074_;
        local.m_21008_(MAIN_HAND, new ItemStack(EIContent.SOURCE_VIAL.get()));
        // On the client the vial click event comes back not cancelled.
        assertFalse(net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock(
                local, MAIN_HAND, o, new BlockHitResult(net.minecraft.world.phys.Vec3.ZERO, UP, o, false))));
    }

    @Test
    void motorTurnsNearbySourceIntoRotation() {
        var o = origin();
        var jar = jar(o.m_7918_(0, 5, 0), 8000);
        var m = motor(o);
        // The first tick already runs at 32 and pays 40 at once, from 8000 to 7960.
        assertEquals(32, tick(m));
        assertEquals(400, m.getOrCreateNetwork().capacity);
        assertEquals(7960, jar.getSource());
        List<Integer> paidOnTicks = new ArrayList<>();
        for (int t = 2; t <= 41; t++) { int before = jar.getSource(); tick(m); if (jar.getSource() < before) paidOnTicks.add(t); }
        // After that, payment comes every 20 ticks at 39 each, so 7960 minus two payments of 39
        // gives the 7882 on the goggles.
        assertEquals(List.of(21, 41), paidOnTicks);
        var loaded = motor(o.m_7918_(0, 1, 0));
        // The second motor takes m's m_187480_() data before its tooltip is read.
        loaded.m_142466_(m.m_187480_());
        assertEquals("Source Motor|State: running|Nearby Source: 7882|Effective RPM: 31 / 128|"
                + "Effective Capacity: 396su / 2048su|Source Cost/s: 39|Source Range: 6 blocks", goggles(loaded));
        // A signal next to the second motor stops it, and no source is paid that tick.
        level().setSignal(o.m_7918_(0, 2, 0), 15);
        assertEquals(0, tick(loaded));
        assertEquals(7882, jar.getSource());
    }

    @Test
    void placedMotorFacesThePlayer() {
        var o = origin();
        player().m_146922_(90);
        click(o, new ItemStack(block("eldritch_integrations:source_motor").m_60734_().m_5456_()));
        var state = level().m_8055_(o);
        var motor = (IRotate) state.m_60734_();
        assertEquals(EAST, state.m_61143_(FACING));
        assertTrue(motor.hasShaftTowards(level(), o, state, EAST));
        assertFalse(motor.hasShaftTowards(level(), o, state, WEST));
        assertEquals(Axis.X, motor.getRotationAxis(state));
    }

    @Test
    void sourceAccessTakesNearestFirstInASphere() {
        var o = origin();
        var near = jar(o.m_7918_(1, 0, 0), 30);
        jar(o.m_7918_(0, 3, 0), 50);
        jar(o.m_7918_(2, 2, 2), 70);
        // At radius 3 the jars at distance 1 and 3 count, 30 + 50, while the one at (2, 2, 2),
        // about 3.46 away, does not. Taking 40 empties the nearest jar first and then takes 10
        // from the next.
        assertEquals(80, ArsSourceAccess.getNearbySource(level(), o, 3));
        assertEquals(40, ArsSourceAccess.takeNearbySource(level(), o, 3, 40));
        assertEquals(0, near.getSource());
        fake(o, Integer.MAX_VALUE);
        // With the 40 still left and the non-paying jar reporting Integer.MAX_VALUE, the total
        // stays at Integer.MAX_VALUE instead of wrapping.
        assertEquals(Integer.MAX_VALUE, ArsSourceAccess.getNearbySource(level(), o, 3));
    }

    @Test
    void motorStarvesStopsReversesRunsFree() {
        var o = origin();
        var jar = jar(o.m_7918_(1, 0, 0), 20);
        fake(o.m_7918_(2, 0, 0), 8000);
        var m = motor(o);
        // The real jar holds only 20 and the other one pays nothing, so the motor stays stopped.
        assertEquals(0, tick(m));
        // Range 1 leaves only the real jar; even with 200 in it the motor stays at 0 and nothing
        // is taken.
        config(SOURCE_MOTOR_SOURCE_RANGE, 1);
        jar.setSource(200);
        assertEquals(0, tick(m));
        assertEquals(200, jar.getSource());
        jar.setSource(8000);
        config(SOURCE_MOTOR_BASE_SOURCE_COST_PER_SECOND, 10000);
        assertEquals(0, tick(m));
        config(SOURCE_MOTOR_BASE_SOURCE_COST_PER_SECOND, 0);
        config(SOURCE_MOTOR_SOURCE_COST_PER_RPM_PER_SECOND, 0);
        assertEquals(32, tick(m));
        config(ENABLE_SOURCE_MOTOR, false);
        assertEquals(0, tick(m));
        config(ENABLE_SOURCE_MOTOR, true);
        config(SOURCE_MOTOR_RPM, 0);
        assertEquals(0, tick(m));
        config(SOURCE_MOTOR_RPM, -64);
        // A negative RPM reverses the motor, so -64 runs at -32.
        assertEquals(-32, tick(m));
        level().setSignal(o.m_7918_(0, -1, 0), 15);
        assertEquals(0, tick(m));
    }
}
