/*
 * Game tests for the mod's core: config and debug commands with their range and permission rules,
 * the Source vial's fluid handler, the registered Liquid Source fluids, the creative tab order and
 * item tooltips. Config values are changed through the config helper and commands run as the test
 * player through run, which returns the printed lines; one test dispatches directly with its own
 * command sources.
 */
package com.elvitec.eldritchintegrations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvitec.eldritchintegrations.core.EIConfig;
import com.elvitec.eldritchintegrations.core.EIContent;
import com.elvitec.eldritchintegrations.core.SourceVialItem;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class CoreTest extends GameTest {
    private static IFluidHandlerItem vial(ItemStack stack) {
        // orElse(null) makes a stack without a fluid item capability fail later with a
        // NullPointerException.
        return stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).orElse(null);
    }

    private static FluidStack source(int mb) {
        return new FluidStack(EIContent.LIQUID_SOURCE.get(), mb);
    }

    @Test
    void configCommandsPrintAndSetLiveValues() throws Exception {
        // Pins the two values the printed lines below depend on.
        config(EIConfig.GLYPH_ITEM_RADIUS, 2);
        config(EIConfig.SOURCE_MOTOR_RPM, 128);
        List<String> config = run("eldritchintegrations config get");
        assertTrue(config.contains("sourceMotor.rpm=128 clamped=128"));
        assertTrue(config.contains("sourceMotor.effectiveCostPerSecond=136"));
        // The exact count of 38 fails as soon as a printed line is added or removed.
        assertEquals(38, config.size());

        List<String> set = run("eldritchintegrations config set_glyph_item_radius 3");
        assertEquals(List.of("glyph_item_radius set to 3. New glyph casts use this immediately.", "result=3"), set);
        assertEquals(3, EIConfig.GLYPH_ITEM_RADIUS.get());
        // The new radius must also reach the common config file on disk as itemSearchRadius.
        assertTrue(Files.readString(GAME_DIR.resolve("config/eldritch_integrations-common.toml")).contains("itemSearchRadius = 3"));
        assertEquals("result=0", run("eldritchintegrations config set_loot_debug false").get(1));
        // The rpm command echoes the given value, -5 here, as its result.
        assertEquals("result=-5", run("eldritchintegrations config set_source_motor_rpm -5").get(1));
    }

    @Test
    void commandRulesRefuseOutOfRangeValuesLowPermissionAndConsoleSources() throws Exception {
        List<String> refused = run("eldritchintegrations config set_glyph_item_radius 9");
        assertTrue(refused.get(0).contains("Integer must not be more than 8, found 9"), refused.toString());
        // The radius reads 2 although another test sets 3, so config values are expected to be
        // reset before each test.
        assertEquals(2, EIConfig.GLYPH_ITEM_RADIUS.get());
        assertEquals("result=0", run("eldritchintegrations debug give_source_vial 65").get(1));

        List<String> out = new ArrayList<>();
        // At permission level 0 the debug branch is hidden, so dispatch throws a syntax exception
        // and nothing is printed.
        CommandSourceStack unprivileged = new CommandSourceStack(m -> out.add(m.getString()), level(), player(), 0);
        assertThrows(CommandSyntaxException.class, () -> host.dispatcher.execute("eldritchintegrations debug modules", unprivileged));
        assertTrue(out.isEmpty());
        // Level 4 with no entity passes the permission check, so the command itself runs and
        // answers that a player is required, returning 0.
        CommandSourceStack console = new CommandSourceStack(m -> out.add(m.getString()), level(), null, 4);
        int result = host.dispatcher.execute("eldritchintegrations debug give_source_vial", console);
        assertEquals(List.of("This command must be run by a player."), out);
        assertEquals(0, result);
    }

    @Test
    void debugCommandsGiveDrainAndRefuseToFill() {
        // With the main inventory cleared, the three vials land one each in slots 0 to 2.
        player().m_150109_().f_35974_.clear();
        assertEquals("result=3", run("eldritchintegrations debug give_source_vial 3").get(1));
        for (int slot = 0; slot < 3; slot++) assertEquals(1, player().m_150109_().f_35974_.get(slot).m_41613_());
        // Both fill commands are expected to return 0, while the drain command below returns the
        // amount drained.
        assertEquals("result=0", run("eldritchintegrations debug fill_held_liquid_source 100").get(1));
        assertEquals("result=0", run("eldritchintegrations debug fill_block_liquid_source 0 64 0 100").get(1));
        assertTrue(run("eldritchintegrations debug loot").get(1).startsWith("master=true, chancePercent=100"));

        player().m_21008_(InteractionHand.MAIN_HAND, SourceVialItem.filledStack(250));
        // Draining 100 from a 250 mB vial leaves 150 and reports 100 as the result.
        assertEquals(List.of("Drained 100 mB Liquid Source from held item.", "result=100"), run("eldritchintegrations debug drain_held_liquid_source 100"));
        assertEquals(150, SourceVialItem.getStoredAmount(player().m_21205_()));
        player().m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertEquals("Hold a fluid container in your main hand.", run("eldritchintegrations debug drain_held_liquid_source 1").get(0));
        player().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        assertEquals("Held item has no fluid capability.", run("eldritchintegrations debug drain_held_liquid_source 1").get(0));
        // No block entity is expected at 5 70 5, so the command answers with those coordinates
        // instead of draining.
        assertEquals("No block entity at 5, 70, 5.", run("eldritchintegrations debug drain_block_liquid_source 5 70 5 10").get(0));
    }

    @Test
    void sourceVialHoldsOnlyLiquidSourceUpToItsCapacity() {
        ItemStack stack = new ItemStack(EIContent.SOURCE_VIAL.get());
        IFluidHandlerItem handler = vial(stack);
        // A simulated fill of 400 is capped at the 250 capacity and must not create a tag on the
        // stack.
        assertEquals(250, handler.fill(source(400), FluidAction.SIMULATE));
        assertNull(stack.m_41783_());
        assertEquals(0, handler.fill(new FluidStack(Fluids.WATER, 100), FluidAction.EXECUTE));
        // The flowing variant is accepted like the still fluid, while water is refused.
        assertEquals(100, handler.fill(new FluidStack(EIContent.FLOWING_LIQUID_SOURCE.get(), 100), FluidAction.EXECUTE));
        assertEquals(100, SourceVialItem.getStoredAmount(stack));
        assertTrue(stack.m_41783_().m_128441_("Fluid"));
        // 100 of 250 mB gives 13 × 100 / 250 = 5.2, expected as 5, where 13 is the full-bar value
        // asserted further down.
        assertEquals(5, stack.m_41720_().m_142158_(stack));
        assertEquals(0x8D39FF, stack.m_41720_().m_142159_(stack));
        List<Component> tooltip = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, level(), tooltip, TooltipFlag.NORMAL);
        assertEquals("100 / 250 mB Liquid Source", tooltip.get(0).getString());
        assertEquals(100, handler.drain(500, FluidAction.EXECUTE).getAmount());
        // Draining everything removes the tag again, leaving the vial with no tag like a fresh
        // one.
        assertNull(stack.m_41783_());

        // A capacity lowered below the stored amount refuses fills and keeps the bar full.
        ItemStack full = SourceVialItem.filledStack(250);
        config(EIConfig.SOURCE_VIAL_AMOUNT_MB, 100);
        assertEquals(0, vial(full).fill(source(10), FluidAction.EXECUTE));
        assertEquals(13, full.m_41720_().m_142158_(full));
        config(EIConfig.ENABLE_LIQUID_SOURCE, false);
        // With Liquid Source disabled, even a full vial gives back an empty stack on drain.
        assertTrue(vial(full).drain(10, FluidAction.EXECUTE).isEmpty());
    }

    @Test
    void liquidSourceIsRegisteredWithoutBucketOrNewSources() throws Exception {
        assertEquals(EIContent.LIQUID_SOURCE.get(), registered(ForgeRegistries.FLUIDS, "eldritch_integrations:liquid_source"));
        assertEquals(EIContent.FLOWING_LIQUID_SOURCE.get(), registered(ForgeRegistries.FLUIDS, "eldritch_integrations:flowing_liquid_source"));
        // Items.f_41852_ here ties no bucket item to the flowing fluid.
        assertEquals(Items.f_41852_, EIContent.FLOWING_LIQUID_SOURCE.get().m_6859_());
        // getDeclaredMethod looks only at the fluid's own class, so the call reaches that class's
        // override and fails with NoSuchMethodException if it does not declare one.
        var canConvert = EIContent.LIQUID_SOURCE.get().getClass().getDeclaredMethod("m_6760_", net.minecraft.world.level.Level.class);
        canConvert.setAccessible(true);
        assertEquals(false, canConvert.invoke(EIContent.LIQUID_SOURCE.get(), level()));
        assertEquals("Liquid Source", source(1).getDisplayName().getString());
    }

    @Test
    void creativeTabListsTheVialThenEachModuleInOrder() {
        List<String> ids = EIContent.MAIN_TAB.get().getDisplayItems().stream()
                .map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).toList();
        // 34 entries: the vial first, indices 19 to 24 where the wall ends and the glyphs and food
        // start, and the cabinet last at 33.
        assertEquals(34, ids.size());
        assertEquals(List.of("source_vial", "source_motor", "sourcestone_pillar"), ids.subList(0, 3));
        assertEquals(List.of("small_sourcestone_brick_wall", "glyph_pressing", "glyph_washing", "glyph_blasting", "glyph_haunting", "magebloom_tea"), ids.subList(19, 25));
        assertEquals("archwood_cabinet", ids.get(33));
        assertEquals("Eldritch Integrations", EIContent.MAIN_TAB.get().getDisplayName().getString());
    }

    @Test
    void clientTooltipsExplainTheModsOwnItems() {
        Item motor = registered(ForgeRegistries.ITEMS, "eldritch_integrations:source_motor");
        // Shift is forced off so the motor tooltip ends with the Shift hint; with Shift on, the
        // pressing glyph's third line holds its details.
        Screen.setShiftDown(false);
        List<Component> lines = new ItemStack(motor).m_41651_(player(), TooltipFlag.NORMAL);
        assertEquals(List.of("Source Motor", "Turns nearby Source into rotation.", "Hold Shift for details"), lines.stream().map(Component::getString).toList());
        Screen.setShiftDown(true);
        assertTrue(new ItemStack(registered(ForgeRegistries.ITEMS, "eldritch_integrations:glyph_pressing")).m_41651_(player(), TooltipFlag.NORMAL)
                .get(2).getString().startsWith("Items on the ground near the hit are pressed"));
        // Shift is reset for later tests; the plain iron ingot keeps one line, so the extra lines
        // are added only to the mod's items.
        Screen.setShiftDown(false);
        assertEquals(3, new ItemStack(EIContent.SOURCE_VIAL.get()).m_41651_(player(), TooltipFlag.NORMAL).size());
        assertEquals(1, new ItemStack(Items.IRON_INGOT).m_41651_(player(), TooltipFlag.NORMAL).size());
    }
}
