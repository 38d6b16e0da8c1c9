/*
 * Builds the server command tree under one root that gathers operator-gated debug and
 * configuration commands, and implements each command as a static handler whose int return becomes
 * the Brigadier command result. The register handler assembles a debug branch and a config branch,
 * then attaches both under the root behind a single requires predicate. booleanSetter and
 * intSetter generate one set_<name> subcommand per config value, so every setter shares the same
 * parsing, writing and reporting path. Debug handlers do one of three things: print module load
 * flags and live config values, forward to ArsIronSpellImbuement when both the Ars Nouveau and
 * Iron's load flags in EIModules are true, or drain the fluid handler of a held item or a block
 * entity. Config setters write straight into ForgeConfigSpec values, so code that reads those
 * values afterwards sees the change.
 */
package com.elvitec.eldritchintegrations.core;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.elvitec.eldritchintegrations.compat.arsirons.ArsIronSpellImbuement;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Holds only static members, and the private constructor keeps it from being instantiated. All
 * state it reads or writes lives in EIConfig, EIModules and EIContent, not in this class.
 */
public final class EICommands {
    private EICommands() {
    }

    /**
     * Runs on each command registration event. The whole tree is rebuilt and registered on the
     * dispatcher that this event supplies; the class has no fields, so nothing carries over
     * between calls.
     */
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Most debug leaves take no arguments and delegate to one handler. give_source_vial has
        // two executable forms: bare, which gives a count of 1, or with a count that the integer
        // parser limits to 1..64, so a count of 0 or 65 fails to parse and never reaches
        // giveSourceVial. The four liquid_source leaves need a millibuckets value of 1..1,000,000,
        // and the block variants parse a block position before it.
        var debug = Commands.m_82127_("debug")
                .then(Commands.m_82127_("modules").executes(ctx -> printModules(ctx.getSource())))
                .then(Commands.m_82127_("loot").executes(ctx -> printLootDebug(ctx.getSource())))
                .then(Commands.m_82127_("ars_irons_mana").executes(ctx -> debugArsIronsMana(ctx.getSource())))
                .then(Commands.m_82127_("ars_imbuement").executes(ctx -> debugArsImbuement(ctx.getSource())))
                .then(Commands.m_82127_("apply_offhand_caster_tome").executes(ctx -> applyOffhandCasterTome(ctx.getSource())))
                .then(Commands.m_82127_("cast_held_ars_imbuement").executes(ctx -> castHeldArsImbuement(ctx.getSource())))
                .then(Commands.m_82127_("cast_worn_ars_imbuement").executes(ctx -> castWornArsImbuement(ctx.getSource())))
                .then(Commands.m_82127_("give_source_vial")
                        .executes(ctx -> giveSourceVial(ctx.getSource(), 1))
                        .then(Commands.m_82129_("count", IntegerArgumentType.integer(1, 64))
                                .executes(ctx -> giveSourceVial(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "count")))))
                .then(Commands.m_82127_("fill_held_liquid_source")
                        .then(Commands.m_82129_("millibuckets", IntegerArgumentType.integer(1, 1_000_000))
                                .executes(ctx -> fillHeld(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "millibuckets")))))
                .then(Commands.m_82127_("drain_held_liquid_source")
                        .then(Commands.m_82129_("millibuckets", IntegerArgumentType.integer(1, 1_000_000))
                                .executes(ctx -> drainHeld(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "millibuckets")))))
                .then(Commands.m_82127_("fill_block_liquid_source")
                        .then(Commands.m_82129_("pos", BlockPosArgument.m_118239_())
                                .then(Commands.m_82129_("millibuckets", IntegerArgumentType.integer(1, 1_000_000))
                                        .executes(ctx -> fillBlock(ctx.getSource(), BlockPosArgument.m_118242_(ctx, "pos"), IntegerArgumentType.getInteger(ctx, "millibuckets"))))))
                .then(Commands.m_82127_("drain_block_liquid_source")
                        .then(Commands.m_82129_("pos", BlockPosArgument.m_118239_())
                                .then(Commands.m_82129_("millibuckets", IntegerArgumentType.integer(1, 1_000_000))
                                        .executes(ctx -> drainBlock(ctx.getSource(), BlockPosArgument.m_118242_(ctx, "pos"), IntegerArgumentType.getInteger(ctx, "millibuckets"))))));

        // get prints every value, and each set_<name> child is generated from the name and the
        // ForgeConfigSpec value it writes. The min and max passed to intSetter become the
        // argument's parse range: set_loot_chance_percent 1500 is rejected before setInt runs
        // because the upper bound is 1000, while set_source_motor_rpm accepts negatives down to
        // -256. The last string of each intSetter call is echoed after the change to tell the
        // operator when it takes effect.
        var config = Commands.m_82127_("config")
                .then(Commands.m_82127_("get").executes(ctx -> printConfig(ctx.getSource())))
                .then(booleanSetter("debug_logging", EIConfig.DEBUG_LOGGING))
                .then(booleanSetter("loot_tables", EIConfig.ENABLE_LOOT_TABLE_INTEGRATIONS))
                .then(booleanSetter("vanilla_loot", EIConfig.ENABLE_VANILLA_LOOT_INTEGRATION))
                .then(booleanSetter("create_loot", EIConfig.ENABLE_CREATE_LOOT_INTEGRATION))
                .then(booleanSetter("farmers_delight_loot", EIConfig.ENABLE_FARMERS_DELIGHT_LOOT_INTEGRATION))
                .then(booleanSetter("ars_loot", EIConfig.ENABLE_ARS_LOOT_INTEGRATION))
                .then(booleanSetter("irons_loot", EIConfig.ENABLE_IRONS_LOOT_INTEGRATION))
                .then(booleanSetter("loot_debug", EIConfig.DEBUG_LOOT_TABLE_INTEGRATIONS))
                .then(booleanSetter("liquid_source", EIConfig.ENABLE_LIQUID_SOURCE))
                .then(booleanSetter("create_processing_glyphs", EIConfig.ENABLE_CREATE_PROCESSING_GLYPHS))
                .then(booleanSetter("glyphs_consume_inputs", EIConfig.GLYPHS_CONSUME_INPUTS))
                .then(booleanSetter("source_motor", EIConfig.ENABLE_SOURCE_MOTOR))
                .then(booleanSetter("ars_farmers_delight_content", EIConfig.ENABLE_ARS_FARMERS_DELIGHT_CONTENT))
                .then(booleanSetter("shared_mana", EIConfig.ENABLE_ARS_IRONS_SHARED_MANA))
                .then(booleanSetter("ars_irons_imbued_ars_casting", EIConfig.ENABLE_ARS_IRONS_IMBUED_ARS_CASTING))
                .then(booleanSetter("ars_irons_caster_tome_imbuement", EIConfig.ENABLE_ARS_IRONS_CASTER_TOME_IMBUEMENT))
                .then(booleanSetter("ars_irons_imbuement_debug", EIConfig.DEBUG_ARS_IRONS_IMBUEMENTS))
                .then(booleanSetter("fd_create_recipes", EIConfig.ENABLE_FARMERS_DELIGHT_CREATE_RECIPES))
                .then(booleanSetter("cutting_board_deployer", EIConfig.ENABLE_CUTTING_BOARD_DEPLOYER_COMPAT))
                .then(booleanSetter("cutting_board_deploying_jei", EIConfig.ENABLE_CUTTING_BOARD_DEPLOYING_JEI))
                .then(intSetter("loot_chance_percent", EIConfig.LOOT_CHANCE_PERCENT, 0, 1000, "New loot rolls use this immediately."))
                .then(intSetter("glyph_item_radius", EIConfig.GLYPH_ITEM_RADIUS, 1, 8, "New glyph casts use this immediately."))
                .then(intSetter("glyph_max_item_entities", EIConfig.GLYPH_MAX_ITEM_ENTITIES, 1, 128, "New glyph casts use this immediately."))
                .then(intSetter("glyph_processing_limit_per_cast", EIConfig.GLYPH_PROCESSING_LIMIT_PER_CAST, 1, 64, "New glyph casts use this immediately."))
                .then(intSetter("source_motor_rpm", EIConfig.SOURCE_MOTOR_RPM, -256, 256, "Break/re-place or wait one tick for motors to update."))
                .then(intSetter("source_motor_max_rpm", EIConfig.SOURCE_MOTOR_MAX_RPM, 1, 256, "Break/re-place or wait one tick for motors to update."))
                .then(intSetter("source_motor_stress_capacity", EIConfig.SOURCE_MOTOR_STRESS_CAPACITY, 1, 16384, "Break/re-place or wait one tick for motors to update."))
                .then(intSetter("source_motor_source_range", EIConfig.SOURCE_MOTOR_SOURCE_RANGE, 1, 32, "Break/re-place or wait one tick for motors to update."))
                .then(intSetter("source_motor_source_per_rpm", EIConfig.SOURCE_MOTOR_SOURCE_PER_RPM, 1, 100000, "Break/re-place or wait one tick for motors to update."))
                .then(intSetter("source_motor_source_per_stress_unit", EIConfig.SOURCE_MOTOR_SOURCE_PER_STRESS_UNIT, 1, 100000, "Break/re-place or wait one tick for motors to update."))
                .then(intSetter("source_motor_base_source_cost_per_second", EIConfig.SOURCE_MOTOR_BASE_SOURCE_COST_PER_SECOND, 0, 10000, "Running motors use this immediately."))
                .then(intSetter("source_motor_source_cost_per_rpm_per_second", EIConfig.SOURCE_MOTOR_SOURCE_COST_PER_RPM_PER_SECOND, 0, 10000, "Running motors use this immediately."))
                .then(intSetter("ars_irons_imbued_cast_cooldown_ticks", EIConfig.ARS_IRONS_IMBUED_CAST_COOLDOWN_TICKS, 0, 200, "New imbued Ars casts use this immediately."))
                .then(intSetter("liquid_source_mb_per_source", EIConfig.LIQUID_SOURCE_MB_PER_SOURCE, 1, 1000, "New fluid capability conversions use this immediately."))
                .then(intSetter("source_vial_amount_mb", EIConfig.SOURCE_VIAL_AMOUNT_MB, 1, 1000, "Generated recipes and new vials use this value."));

        // Both branches hang under one root, and the requires predicate with argument 2 is checked
        // there. A source that fails it cannot reach any debug or config subcommand.
        dispatcher.register(Commands.m_82127_("eldritchintegrations")
                .requires(source -> source.m_6761_(2))
                .then(debug)
                .then(config));
    }

    /**
     * Produces set_<name> <enabled>. The literal has no executes of its own, so set_<name> without
     * the boolean is an incomplete command rather than a toggle.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> booleanSetter(String name, ForgeConfigSpec.BooleanValue value) {
        return Commands.m_82127_("set_" + name)
                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                        .executes(ctx -> setBoolean(ctx.getSource(), name, value, BoolArgumentType.getBool(ctx, "enabled"))));
    }

    /**
     * Same shape as booleanSetter, but the parser bounds the integer argument to min..max, so
     * setInt only ever receives in-range values and does no checks of its own. runtimeNote is
     * captured per subcommand and passed through unchanged.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> intSetter(String name, ForgeConfigSpec.IntValue value, int min, int max, String runtimeNote) {
        return Commands.m_82127_("set_" + name)
                .then(Commands.m_82129_("value", IntegerArgumentType.integer(min, max))
                        .executes(ctx -> setInt(ctx.getSource(), name, value, IntegerArgumentType.getInteger(ctx, "value"), runtimeNote)));
    }

    /**
     * The five bridge handlers share one pattern. They delegate only when both the Ars Nouveau and
     * Iron's Spells 'n Spellbooks load flags are true, so ArsIronSpellImbuement is not called
     * otherwise; if either flag is false, they send the same message and return 0.
     */
    private static int debugArsIronsMana(CommandSourceStack source) {
        if (EIModules.ARS_NOUVEAU_LOADED && EIModules.IRONS_SPELLBOOKS_LOADED) {
            // The count returned by the compat class becomes this command's result unchanged.
            return ArsIronSpellImbuement.debugSharedMana(source);
        }
        source.m_81352_(Component.m_237113_("Ars Nouveau and Iron's Spells 'n Spellbooks must both be loaded for this debug command."));
        // A zero result marks the command as having done nothing, which execute store and command
        // blocks can observe.
        return 0;
    }

    private static int debugArsImbuement(CommandSourceStack source) {
        if (EIModules.ARS_NOUVEAU_LOADED && EIModules.IRONS_SPELLBOOKS_LOADED) {
            return ArsIronSpellImbuement.debugHeldImbuement(source);
        }
        source.m_81352_(Component.m_237113_("Ars Nouveau and Iron's Spells 'n Spellbooks must both be loaded for this debug command."));
        return 0;
    }

    private static int applyOffhandCasterTome(CommandSourceStack source) {
        if (EIModules.ARS_NOUVEAU_LOADED && EIModules.IRONS_SPELLBOOKS_LOADED) {
            return ArsIronSpellImbuement.imbueHeldWithOffhandTome(source);
        }
        source.m_81352_(Component.m_237113_("Ars Nouveau and Iron's Spells 'n Spellbooks must both be loaded for this debug command."));
        return 0;
    }

    private static int castHeldArsImbuement(CommandSourceStack source) {
        if (EIModules.ARS_NOUVEAU_LOADED && EIModules.IRONS_SPELLBOOKS_LOADED) {
            return ArsIronSpellImbuement.castHeldImbuement(source);
        }
        source.m_81352_(Component.m_237113_("Ars Nouveau and Iron's Spells 'n Spellbooks must both be loaded for this debug command."));
        return 0;
    }

    private static int castWornArsImbuement(CommandSourceStack source) {
        if (EIModules.ARS_NOUVEAU_LOADED && EIModules.IRONS_SPELLBOOKS_LOADED) {
            return ArsIronSpellImbuement.castWornImbuement(source);
        }
        source.m_81352_(Component.m_237113_("Ars Nouveau and Iron's Spells 'n Spellbooks must both be loaded for this debug command."));
        return 0;
    }

    /**
     * Reads the EIModules flags at call time and prints one line per flag under a gold heading. It
     * changes nothing and always returns 1.
     */
    private static int printModules(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_("Eldritch Integrations module state").m_130940_(ChatFormatting.GOLD), false);
        source.m_288197_(() -> Component.m_237113_("ars_nouveau loaded: " + EIModules.ARS_NOUVEAU_LOADED), false);
        source.m_288197_(() -> Component.m_237113_("create loaded: " + EIModules.CREATE_LOADED), false);
        source.m_288197_(() -> Component.m_237113_("farmersdelight loaded: " + EIModules.FARMERS_DELIGHT_LOADED), false);
        source.m_288197_(() -> Component.m_237113_("irons_spellbooks loaded: " + EIModules.IRONS_SPELLBOOKS_LOADED), false);
        source.m_288197_(() -> Component.m_237113_("ars source fluid bridge loaded: " + EIModules.ARS_SOURCE_MODULE_LOADED), false);
        source.m_288197_(() -> Component.m_237113_("ars/create compat loaded: " + EIModules.ARS_CREATE_MODULE_LOADED), false);
        source.m_288197_(() -> Component.m_237113_("farmer's delight/create compat loaded: " + EIModules.FARMERS_DELIGHT_CREATE_MODULE_LOADED), false);
        source.m_288197_(() -> Component.m_237113_("ars/farmer's delight compat loaded: " + EIModules.ARS_FARMERS_DELIGHT_MODULE_LOADED), false);
        source.m_288197_(() -> Component.m_237113_("ars/iron's spells compat loaded: " + EIModules.ARS_IRONS_SPELLBOOKS_MODULE_LOADED), false);
        source.m_288197_(() -> Component.m_237113_("ars/iron's spells caster tome imbuement loaded: " + EIModules.ARS_IRONS_SPELLBOOKS_IMBUEMENT_LOADED), false);
        source.m_288197_(() -> Component.m_237113_("loot table integrations loaded: " + EIModules.LOOT_TABLE_INTEGRATIONS_MODULE_LOADED), false);
        return 1;
    }

    /**
     * Mixes two sources of truth. The first two data lines come from live EIConfig values and the
     * last from EIModules load flags, so a loot module can show as enabled in config while its mod
     * is not loaded.
     */
    private static int printLootDebug(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_("Eldritch Integrations loot state").m_130940_(ChatFormatting.GOLD), false);
        source.m_288197_(() -> Component.m_237113_("master=" + EIConfig.ENABLE_LOOT_TABLE_INTEGRATIONS.get() + ", chancePercent=" + EIConfig.LOOT_CHANCE_PERCENT.get() + ", debug=" + EIConfig.DEBUG_LOOT_TABLE_INTEGRATIONS.get()), false);
        source.m_288197_(() -> Component.m_237113_("modules: vanilla=" + EIConfig.ENABLE_VANILLA_LOOT_INTEGRATION.get() + ", create=" + EIConfig.ENABLE_CREATE_LOOT_INTEGRATION.get() + ", farmersdelight=" + EIConfig.ENABLE_FARMERS_DELIGHT_LOOT_INTEGRATION.get() + ", ars=" + EIConfig.ENABLE_ARS_LOOT_INTEGRATION.get() + ", irons=" + EIConfig.ENABLE_IRONS_LOOT_INTEGRATION.get()), false);
        source.m_288197_(() -> Component.m_237113_("Loaded mods: ars_nouveau=" + EIModules.ARS_NOUVEAU_LOADED + ", create=" + EIModules.CREATE_LOADED + ", farmersdelight=" + EIModules.FARMERS_DELIGHT_LOADED + ", irons_spellbooks=" + EIModules.IRONS_SPELLBOOKS_LOADED), false);
        return 1;
    }

    /**
     * Prints every config value as section.key=value, reading each entry through get() at call
     * time. Values changed by the setters below therefore appear on the next call. It always
     * returns 1.
     */
    private static int printConfig(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_("Eldritch Integrations config").m_130940_(ChatFormatting.GOLD), false);
        source.m_288197_(() -> Component.m_237113_("general.debugLogging=" + EIConfig.DEBUG_LOGGING.get()), false);
        source.m_288197_(() -> Component.m_237113_("general.enableLiquidSource=" + EIConfig.ENABLE_LIQUID_SOURCE.get()), false);
        source.m_288197_(() -> Component.m_237113_("general.enableCreateProcessingGlyphs=" + EIConfig.ENABLE_CREATE_PROCESSING_GLYPHS.get()), false);
        source.m_288197_(() -> Component.m_237113_("general.enableSourceMotor=" + EIConfig.ENABLE_SOURCE_MOTOR.get()), false);
        source.m_288197_(() -> Component.m_237113_("general.enableArsFarmerDelightContent=" + EIConfig.ENABLE_ARS_FARMERS_DELIGHT_CONTENT.get()), false);
        source.m_288197_(() -> Component.m_237113_("general.enableArsIronsSharedMana=" + EIConfig.ENABLE_ARS_IRONS_SHARED_MANA.get()), false);
        source.m_288197_(() -> Component.m_237113_("general.enableArsIronsImbuedArsCasting=" + EIConfig.ENABLE_ARS_IRONS_IMBUED_ARS_CASTING.get()), false);
        source.m_288197_(() -> Component.m_237113_("general.enableArsIronsCasterTomeImbuement=" + EIConfig.ENABLE_ARS_IRONS_CASTER_TOME_IMBUEMENT.get()), false);
        source.m_288197_(() -> Component.m_237113_("general.debugArsIronsImbuements=" + EIConfig.DEBUG_ARS_IRONS_IMBUEMENTS.get()), false);
        source.m_288197_(() -> Component.m_237113_("general.enableFarmerDelightCreateRecipes=" + EIConfig.ENABLE_FARMERS_DELIGHT_CREATE_RECIPES.get()), false);
        source.m_288197_(() -> Component.m_237113_("general.enableCuttingBoardDeployerCompat=" + EIConfig.ENABLE_CUTTING_BOARD_DEPLOYER_COMPAT.get()), false);
        source.m_288197_(() -> Component.m_237113_("general.enableCuttingBoardDeployingJei=" + EIConfig.ENABLE_CUTTING_BOARD_DEPLOYING_JEI.get()), false);
        source.m_288197_(() -> Component.m_237113_("loot.enableLootTableIntegrations=" + EIConfig.ENABLE_LOOT_TABLE_INTEGRATIONS.get()), false);
        source.m_288197_(() -> Component.m_237113_("loot.enableVanillaLoot=" + EIConfig.ENABLE_VANILLA_LOOT_INTEGRATION.get()), false);
        source.m_288197_(() -> Component.m_237113_("loot.enableCreateLoot=" + EIConfig.ENABLE_CREATE_LOOT_INTEGRATION.get()), false);
        source.m_288197_(() -> Component.m_237113_("loot.enableFarmersDelightLoot=" + EIConfig.ENABLE_FARMERS_DELIGHT_LOOT_INTEGRATION.get()), false);
        source.m_288197_(() -> Component.m_237113_("loot.enableArsNouveauLoot=" + EIConfig.ENABLE_ARS_LOOT_INTEGRATION.get()), false);
        source.m_288197_(() -> Component.m_237113_("loot.enableIronsSpellbooksLoot=" + EIConfig.ENABLE_IRONS_LOOT_INTEGRATION.get()), false);
        source.m_288197_(() -> Component.m_237113_("loot.debugLootTableIntegrations=" + EIConfig.DEBUG_LOOT_TABLE_INTEGRATIONS.get()), false);
        source.m_288197_(() -> Component.m_237113_("loot.lootChancePercent=" + EIConfig.LOOT_CHANCE_PERCENT.get()), false);
        source.m_288197_(() -> Component.m_237113_("glyphs.itemSearchRadius=" + EIConfig.GLYPH_ITEM_RADIUS.get()), false);
        source.m_288197_(() -> Component.m_237113_("glyphs.maxItemEntities=" + EIConfig.GLYPH_MAX_ITEM_ENTITIES.get()), false);
        source.m_288197_(() -> Component.m_237113_("glyphs.processingLimitPerCast=" + EIConfig.GLYPH_PROCESSING_LIMIT_PER_CAST.get()), false);
        source.m_288197_(() -> Component.m_237113_("glyphs.consumeInputs=" + EIConfig.GLYPHS_CONSUME_INPUTS.get()), false);
        // Prints the raw configured rpm next to the value EIConfig.clampedMotorRpm() yields, so
        // the stored setting and the value that method produces can be compared.
        source.m_288197_(() -> Component.m_237113_("sourceMotor.rpm=" + EIConfig.SOURCE_MOTOR_RPM.get() + " clamped=" + EIConfig.clampedMotorRpm()), false);
        source.m_288197_(() -> Component.m_237113_("sourceMotor.maxRpm=" + EIConfig.SOURCE_MOTOR_MAX_RPM.get()), false);
        source.m_288197_(() -> Component.m_237113_("sourceMotor.stressCapacity=" + EIConfig.SOURCE_MOTOR_STRESS_CAPACITY.get()), false);
        source.m_288197_(() -> Component.m_237113_("sourceMotor.sourceRange=" + EIConfig.SOURCE_MOTOR_SOURCE_RANGE.get()), false);
        source.m_288197_(() -> Component.m_237113_("sourceMotor.sourcePerRpm=" + EIConfig.SOURCE_MOTOR_SOURCE_PER_RPM.get()), false);
        source.m_288197_(() -> Component.m_237113_("sourceMotor.sourcePerStressUnit=" + EIConfig.SOURCE_MOTOR_SOURCE_PER_STRESS_UNIT.get()), false);
        source.m_288197_(() -> Component.m_237113_("sourceMotor.baseSourceCostPerSecond=" + EIConfig.SOURCE_MOTOR_BASE_SOURCE_COST_PER_SECOND.get()), false);
        source.m_288197_(() -> Component.m_237113_("sourceMotor.sourceCostPerRpmPerSecond=" + EIConfig.SOURCE_MOTOR_SOURCE_COST_PER_RPM_PER_SECOND.get()), false);
        // This value is computed by EIConfig.sourceMotorCostPerSecond() rather than stored, and
        // the config branch has no setter for it.
        source.m_288197_(() -> Component.m_237113_("sourceMotor.effectiveCostPerSecond=" + EIConfig.sourceMotorCostPerSecond()), false);
        source.m_288197_(() -> Component.m_237113_("arsIrons.imbuedArsCastCooldownTicks=" + EIConfig.ARS_IRONS_IMBUED_CAST_COOLDOWN_TICKS.get()), false);
        source.m_288197_(() -> Component.m_237113_("liquidSource.millibucketsPerSource=" + EIConfig.LIQUID_SOURCE_MB_PER_SOURCE.get()), false);
        source.m_288197_(() -> Component.m_237113_("liquidSource.sourceVialAmountMb=" + EIConfig.SOURCE_VIAL_AMOUNT_MB.get()), false);
        return 1;
    }

    /**
     * Writes the value through the ForgeConfigSpec entry and reports it. The result is 1 for true
     * and 0 for false, so setting a flag to false gives a zero result, the same as a failed
     * command.
     */
    private static int setBoolean(CommandSourceStack source, String name, ForgeConfigSpec.BooleanValue value, boolean enabled) {
        value.set(enabled);
        source.m_288197_(() -> Component.m_237113_(name + " set to " + enabled + ". Some registration-time changes require a restart; runtime-gated behavior updates immediately."), true);
        return enabled ? 1 : 0;
    }

    /**
     * Returns the new value itself as the command result. For example, set_source_motor_rpm -100
     * yields -100 and set_loot_chance_percent 0 yields 0, so the result alone does not signal
     * success.
     */
    private static int setInt(CommandSourceStack source, String name, ForgeConfigSpec.IntValue value, int newValue, String runtimeNote) {
        value.set(newValue);
        source.m_288197_(() -> Component.m_237113_(name + " set to " + newValue + ". " + runtimeNote), true);
        return newValue;
    }

    /**
     * Needs a player behind the source. From a source without one, it sends an error and returns 0
     * without creating any item.
     */
    private static int giveSourceVial(CommandSourceStack source, int count) {
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            source.m_81352_(Component.m_237113_("This command must be run by a player."));
            return 0;
        }
        ItemStack stack = new ItemStack(EIContent.SOURCE_VIAL.get(), count);
        // ItemHandlerHelper.giveItemToPlayer inserts into the inventory and drops whatever does
        // not fit, so a full inventory does not lose the stack.
        ItemHandlerHelper.giveItemToPlayer(player, stack);
        source.m_288197_(() -> Component.m_237113_("Gave " + count + " Source Vial(s)."), true);
        // The result is the requested count, not the amount that actually went into the inventory.
        return count;
    }

    /**
     * Accepts the parsed millibuckets but creates no fluid: it always sends the disabled message
     * and returns 0. fillBlock below behaves the same way for blocks.
     */
    private static int fillHeld(CommandSourceStack source, int mb) {
        source.m_81352_(Component.m_237113_("Direct Liquid Source creation is disabled. Drain Liquid Source from an Ars Source Jar through its fluid capability instead."));
        return 0;
    }

    /**
     * Drains up to mb of Liquid Source from the main-hand item's fluid handler and returns the
     * amount actually removed. A missing player, an empty hand or an item without a fluid
     * capability each ends with an error message and 0.
     */
    private static int drainHeld(CommandSourceStack source, int mb) {
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            source.m_81352_(Component.m_237113_("This command must be run by a player."));
            return 0;
        }
        ItemStack stack = player.m_21205_();
        if (stack.m_41619_()) {
            source.m_81352_(Component.m_237113_("Hold a fluid container in your main hand."));
            return 0;
        }
        // The drain runs with EXECUTE, not a simulation, and asks for Liquid Source specifically.
        // A container holding another fluid, or less than mb, gives back a smaller or empty
        // FluidStack; for example, asking for 1000 from a container holding 250 mB reports 250.
        return FluidUtil.getFluidHandler(stack).map(handler -> {
            FluidStack drained = handler.drain(new FluidStack(EIContent.LIQUID_SOURCE.get(), mb), IFluidHandler.FluidAction.EXECUTE);
            // A handler may swap its container on drain, so its container goes back in the hand.
            player.m_21008_(InteractionHand.MAIN_HAND, handler.getContainer());
            // The reported amount can be 0 even though the command ran, because reaching this
            // point only means a handler existed.
            source.m_288197_(() -> Component.m_237113_("Drained " + drained.getAmount() + " mB Liquid Source from held item."), true);
            return drained.getAmount();
        }).orElseGet(() -> {
            source.m_81352_(Component.m_237113_("Held item has no fluid capability."));
            return 0;
        });
    }

    private static int fillBlock(CommandSourceStack source, BlockPos pos, int mb) {
        source.m_81352_(Component.m_237113_("Direct Liquid Source creation is disabled. Fill this block by draining an Ars Source Jar through its fluid capability instead."));
        return 0;
    }

    /**
     * Looks up the block entity at pos in the source's level and drains Liquid Source from its
     * fluid capability. The capability is queried without a side, so the block entity decides
     * which handler answers.
     */
    private static int drainBlock(CommandSourceStack source, BlockPos pos, int mb) {
        BlockEntity be = source.m_81372_().m_7702_(pos);
        // Only block entities can expose the capability, so a plain block or air at pos stops here
        // with 0.
        if (be == null) {
            source.m_81352_(Component.m_237113_("No block entity at " + pos.m_123344_() + "."));
            return 0;
        }
        return be.getCapability(ForgeCapabilities.FLUID_HANDLER).map(handler -> {
            // Same EXECUTE drain as drainHeld, but nothing is written back because the handler
            // belongs to the block entity itself. The result is the drained amount, possibly 0.
            FluidStack drained = handler.drain(new FluidStack(EIContent.LIQUID_SOURCE.get(), mb), IFluidHandler.FluidAction.EXECUTE);
            source.m_288197_(() -> Component.m_237113_("Drained " + drained.getAmount() + " mB Liquid Source from block at " + pos.m_123344_() + "."), true);
            return drained.getAmount();
        }).orElseGet(() -> {
            // Reached when a block entity exists but offers no fluid handler for the unsided
            // query.
            source.m_81352_(Component.m_237113_("Block has no fluid capability."));
            return 0;
        });
    }
}
