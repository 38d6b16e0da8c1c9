/*
 * Declares the mod's common config with Forge's config spec builder and offers small helpers that
 * derive Source Motor values from it. A static initializer defines every option once and then
 * builds SPEC. Matched push and pop calls group the keys into the TOML tables general, loot,
 * glyphs, sourceMotor, arsIrons and liquidSource. register hands SPEC to Forge as the common
 * config file, and the public value handles then read the live settings. clampedMotorRpm bounds
 * the configured speed by maxRpm, and both sourceMotorCostPerSecond overloads turn a speed into a
 * per-second Source cost.
 */
package com.elvitec.eldritchintegrations.core;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public final class EIConfig {
    /**
     * Built once at the end of the static initializer from every definition below. The value
     * handles belong to this spec, so they reflect the file's contents once register has handed it
     * to Forge and the file is loaded.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Feature and debug toggles from the general table. Each is a live handle, so reading it with
     * get() yields the current setting, not a value captured at class load.
     */
    public static final ForgeConfigSpec.BooleanValue DEBUG_LOGGING;
    public static final ForgeConfigSpec.BooleanValue ENABLE_LIQUID_SOURCE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_CREATE_PROCESSING_GLYPHS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_SOURCE_MOTOR;
    public static final ForgeConfigSpec.BooleanValue ENABLE_ARS_FARMERS_DELIGHT_CONTENT;
    public static final ForgeConfigSpec.BooleanValue ENABLE_ARS_IRONS_SHARED_MANA;
    public static final ForgeConfigSpec.BooleanValue ENABLE_ARS_IRONS_IMBUED_ARS_CASTING;
    public static final ForgeConfigSpec.BooleanValue ENABLE_ARS_IRONS_CASTER_TOME_IMBUEMENT;
    public static final ForgeConfigSpec.BooleanValue DEBUG_ARS_IRONS_IMBUEMENTS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_FARMERS_DELIGHT_CREATE_RECIPES;
    public static final ForgeConfigSpec.BooleanValue ENABLE_CUTTING_BOARD_DEPLOYER_COMPAT;
    public static final ForgeConfigSpec.BooleanValue ENABLE_CUTTING_BOARD_DEPLOYING_JEI;

    /**
     * Toggles from the loot table. ENABLE_LOOT_TABLE_INTEGRATIONS is described as the master
     * switch, but this class never combines it with the per-mod flags; each flag is read on its
     * own.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_LOOT_TABLE_INTEGRATIONS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_VANILLA_LOOT_INTEGRATION;
    public static final ForgeConfigSpec.BooleanValue ENABLE_CREATE_LOOT_INTEGRATION;
    public static final ForgeConfigSpec.BooleanValue ENABLE_FARMERS_DELIGHT_LOOT_INTEGRATION;
    public static final ForgeConfigSpec.BooleanValue ENABLE_ARS_LOOT_INTEGRATION;
    public static final ForgeConfigSpec.BooleanValue ENABLE_IRONS_LOOT_INTEGRATION;
    public static final ForgeConfigSpec.BooleanValue DEBUG_LOOT_TABLE_INTEGRATIONS;

    /**
     * Glyph limits from the glyphs table. Each int stays within its defineInRange bounds; for
     * example, itemSearchRadius stays within 1 to 8 blocks.
     */
    public static final ForgeConfigSpec.IntValue GLYPH_ITEM_RADIUS;
    public static final ForgeConfigSpec.IntValue GLYPH_MAX_ITEM_ENTITIES;
    public static final ForgeConfigSpec.IntValue GLYPH_PROCESSING_LIMIT_PER_CAST;
    public static final ForgeConfigSpec.BooleanValue GLYPHS_CONSUME_INPUTS;

    /**
     * Source Motor settings from the sourceMotor table. The cooldown field at the end of this
     * group is stored under the arsIrons table instead.
     */
    public static final ForgeConfigSpec.IntValue SOURCE_MOTOR_RPM;
    public static final ForgeConfigSpec.IntValue SOURCE_MOTOR_MAX_RPM;
    public static final ForgeConfigSpec.IntValue SOURCE_MOTOR_STRESS_CAPACITY;
    public static final ForgeConfigSpec.IntValue SOURCE_MOTOR_SOURCE_RANGE;
    public static final ForgeConfigSpec.IntValue SOURCE_MOTOR_SOURCE_PER_RPM;
    public static final ForgeConfigSpec.IntValue SOURCE_MOTOR_SOURCE_PER_STRESS_UNIT;
    public static final ForgeConfigSpec.IntValue SOURCE_MOTOR_BASE_SOURCE_COST_PER_SECOND;
    public static final ForgeConfigSpec.IntValue SOURCE_MOTOR_SOURCE_COST_PER_RPM_PER_SECOND;
    public static final ForgeConfigSpec.IntValue ARS_IRONS_IMBUED_CAST_COOLDOWN_TICKS;

    /**
     * The two conversion values live in the liquidSource table. LOOT_CHANCE_PERCENT is declared
     * here but defined under loot.
     */
    public static final ForgeConfigSpec.IntValue LIQUID_SOURCE_MB_PER_SOURCE;
    public static final ForgeConfigSpec.IntValue SOURCE_VIAL_AMOUNT_MB;
    public static final ForgeConfigSpec.IntValue LOOT_CHANCE_PERCENT;

    static {
        // One builder carries all sections. Each push opens a nested table and must be paired with
        // a pop, or the next section would nest inside the previous one.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // The comment given before push becomes the comment of the general table itself.
        builder.comment("Eldritch Integrations common config. In-game command root: /eldritchintegrations").push("general");
        DEBUG_LOGGING = builder
                .comment("Log detailed module bootstrap and runtime debug messages.")
                .define("debugLogging", true);
        ENABLE_LIQUID_SOURCE = builder
                .comment("Expose Source as a contained Forge fluid. This does not register a bucket or world-placeable fluid block.")
                .define("enableLiquidSource", true);
        ENABLE_CREATE_PROCESSING_GLYPHS = builder
                .comment("Enable Ars Nouveau glyphs for Create processing. Requires ars_nouveau and create.")
                .define("enableCreateProcessingGlyphs", true);
        ENABLE_SOURCE_MOTOR = builder
                .comment("Enable the Source Motor. Requires ars_nouveau and create.")
                .define("enableSourceMotor", true);
        ENABLE_ARS_FARMERS_DELIGHT_CONTENT = builder
                .comment("Enable Ars Nouveau/Farmer's Delight content registrations and behavior. Requires ars_nouveau and farmersdelight.")
                .define("enableArsFarmerDelightContent", true);
        ENABLE_ARS_IRONS_SHARED_MANA = builder
                .comment("Enable the Ars Nouveau/Iron's Spells shared mana bridge. Requires ars_nouveau and irons_spellbooks.")
                .define("enableArsIronsSharedMana", true);
        ENABLE_ARS_IRONS_IMBUED_ARS_CASTING = builder
                .comment("Allow Iron's Spells imbuable items with an Ars caster tome imbuement to cast their stored Ars Nouveau spell on right-click. Requires ars_nouveau and irons_spellbooks.")
                .define("enableArsIronsImbuedArsCasting", true);
        ENABLE_ARS_IRONS_CASTER_TOME_IMBUEMENT = builder
                .comment("Allow Iron's Spells Arcane Anvils to imbue imbuable items with Ars Nouveau caster tomes. Requires ars_nouveau and irons_spellbooks.")
                .define("enableArsIronsCasterTomeImbuement", true);
        DEBUG_ARS_IRONS_IMBUEMENTS = builder
                .comment("Log detailed Ars Nouveau/Iron's Spells caster tome imbuement and cast diagnostics.")
                .define("debugArsIronsImbuements", false);
        ENABLE_FARMERS_DELIGHT_CREATE_RECIPES = builder
                .comment("Enable generated Farmer's Delight cooking pot to Create heated mixing recipes. Requires create and farmersdelight.")
                .define("enableFarmerDelightCreateRecipes", true);
        ENABLE_CUTTING_BOARD_DEPLOYER_COMPAT = builder
                .comment("Enable Create Deployers using Farmer's Delight Cutting Boards as deployer workspaces. Requires create and farmersdelight.")
                .define("enableCuttingBoardDeployerCompat", true);
        ENABLE_CUTTING_BOARD_DEPLOYING_JEI = builder
                .comment("Enable JEI display support for Cutting Board Deploying recipes. Requires jei, create, and farmersdelight.")
                .define("enableCuttingBoardDeployingJei", true);
        builder.pop();

        builder.push("loot");
        ENABLE_LOOT_TABLE_INTEGRATIONS = builder
                .comment("Master toggle for Eldritch Integrations global loot table additions.")
                .define("enableLootTableIntegrations", true);
        ENABLE_VANILLA_LOOT_INTEGRATION = builder
                .comment("Allow additions to vanilla Minecraft loot tables.")
                .define("enableVanillaLoot", true);
        ENABLE_CREATE_LOOT_INTEGRATION = builder
                .comment("Allow Create-themed additions. These only run when Create is loaded and the relevant items exist.")
                .define("enableCreateLoot", true);
        ENABLE_FARMERS_DELIGHT_LOOT_INTEGRATION = builder
                .comment("Allow Farmer's Delight-themed additions. These only run when Farmer's Delight is loaded and the relevant items exist.")
                .define("enableFarmersDelightLoot", true);
        ENABLE_ARS_LOOT_INTEGRATION = builder
                .comment("Allow Ars Nouveau-themed additions. These only run when Ars Nouveau is loaded and the relevant items exist.")
                .define("enableArsNouveauLoot", true);
        ENABLE_IRONS_LOOT_INTEGRATION = builder
                .comment("Allow Iron's Spells-themed additions. These only run when Iron's Spells 'n Spellbooks is loaded and the relevant items exist.")
                .define("enableIronsSpellbooksLoot", true);
        DEBUG_LOOT_TABLE_INTEGRATIONS = builder
                .comment("Log whenever Eldritch Integrations loot modifiers add or skip stacks. This can be noisy.")
                .define("debugLootTableIntegrations", false);
        // The range 0 to 1000 lets the multiplier scale JSON chances from zero up to tenfold, with
        // 100 leaving them unchanged.
        LOOT_CHANCE_PERCENT = builder
                .comment("Global loot chance multiplier in percent. 100 keeps JSON chances unchanged; 0 disables additions without unloading the modifiers.")
                .defineInRange("lootChancePercent", 100, 0, 1000);
        builder.pop();

        builder.push("glyphs");
        GLYPH_ITEM_RADIUS = builder
                .comment("Radius, in blocks, used by processing glyphs when they search nearby item entities.")
                .defineInRange("itemSearchRadius", 2, 1, 8);
        GLYPH_MAX_ITEM_ENTITIES = builder
                .comment("Maximum item entities considered by a processing glyph cast.")
                .defineInRange("maxItemEntities", 24, 1, 128);
        GLYPH_PROCESSING_LIMIT_PER_CAST = builder
                .comment("Maximum successful recipe operations a glyph may perform per cast.")
                .defineInRange("processingLimitPerCast", 8, 1, 64);
        GLYPHS_CONSUME_INPUTS = builder
                .comment("If false, processing glyphs copy outputs without consuming inputs. Intended for debugging only.")
                .define("consumeInputs", true);
        builder.pop();

        builder.push("sourceMotor");
        // The range is -128 to 128, so a negative speed can be configured; clampedMotorRpm keeps
        // its sign when bounding it.
        SOURCE_MOTOR_RPM = builder
                .comment("Maximum Source Motor output speed in RPM. The actual speed scales up with nearby Source Jar contents. Use /eldritchintegrations config set_source_motor_rpm <rpm> for runtime testing.")
                .defineInRange("rpm", 128, -128, 128);
        // A floor of 1 keeps the clamp interval -maxRpm..maxRpm from being empty or inverted.
        SOURCE_MOTOR_MAX_RPM = builder
                .comment("Absolute max RPM clamp used by the Source Motor.")
                .defineInRange("maxRpm", 128, 1, 256);
        SOURCE_MOTOR_STRESS_CAPACITY = builder
                .comment("Maximum total stress capacity, in SU, supplied by the Source Motor. The actual capacity scales up with nearby Source Jar contents.")
                .defineInRange("stressCapacity", 2048, 1, 16384);
        SOURCE_MOTOR_SOURCE_RANGE = builder
                .comment("Radius in blocks used when the Source Motor draws Source from Ars Source Jars.")
                .defineInRange("sourceRange", 6, 1, 32);
        // By the described ratio, 8000 nearby Source at the default 250 per RPM backs 32 RPM,
        // capped by sourceMotor.rpm.
        SOURCE_MOTOR_SOURCE_PER_RPM = builder
                .comment("Nearby Ars Source units required for each RPM of Source Motor speed. More nearby Source Jars mean higher effective RPM, up to sourceMotor.rpm.")
                .defineInRange("sourcePerRpm", 250, 1, 100_000);
        // By the same reasoning, 8000 nearby Source at the default 20 per SU backs 400 SU, capped
        // by stressCapacity.
        SOURCE_MOTOR_SOURCE_PER_STRESS_UNIT = builder
                .comment("Nearby Ars Source units required for each SU of Source Motor capacity. More nearby Source Jars mean higher effective stress capacity, up to sourceMotor.stressCapacity.")
                .defineInRange("sourcePerStressUnit", 20, 1, 100_000);
        // Both cost settings accept 0, so with both at zero a running motor costs nothing per
        // second.
        SOURCE_MOTOR_BASE_SOURCE_COST_PER_SECOND = builder
                .comment("Base Source cost paid once per second while the Source Motor is running.")
                .defineInRange("baseSourceCostPerSecond", 8, 0, 10_000);
        SOURCE_MOTOR_SOURCE_COST_PER_RPM_PER_SECOND = builder
                .comment("Additional Source cost per absolute RPM per second while the Source Motor is running.")
                .defineInRange("sourceCostPerRpmPerSecond", 1, 0, 10_000);
        builder.pop();

        builder.push("arsIrons");
        ARS_IRONS_IMBUED_CAST_COOLDOWN_TICKS = builder
                .comment("Vanilla item cooldown, in ticks, applied after an Iron's imbuable item casts its stored Ars spell. Set to 0 to disable the extra cooldown.")
                .defineInRange("imbuedArsCastCooldownTicks", 10, 0, 200);
        builder.pop();

        builder.push("liquidSource");
        LIQUID_SOURCE_MB_PER_SOURCE = builder
                .comment("Debug/testing conversion ratio. 1 Ars Source unit equals this many mB of Liquid Source.")
                .defineInRange("millibucketsPerSource", 10, 1, 1_000);
        SOURCE_VIAL_AMOUNT_MB = builder
                .comment("Amount of Liquid Source contained in one filled Source Vial and used by Create filling/emptying recipes.")
                .defineInRange("sourceVialAmountMb", 250, 1, 1_000);
        builder.pop();

        // Building fixes the layout of SPEC; it holds only the definitions made above this line.
        SPEC = builder.build();
    }

    private EIConfig() {
    }

    /**
     * Registers SPEC as the COMMON config saved as eldritch_integrations-common.toml.
     * ModLoadingContext.get() refers to the mod currently loading, so this call belongs in the
     * mod's construction path.
     */
    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC, "eldritch_integrations-common.toml");
    }

    /**
     * Bounds the configured rpm to -maxRpm..maxRpm and keeps its sign. With the defaults of 128
     * and 128 it returns 128; with rpm -128 and maxRpm 100, the second check returns -100. Because
     * rpm is itself capped at ±128, a maxRpm above 128 never changes the result.
     */
    public static int clampedMotorRpm() {
        int rpm = SOURCE_MOTOR_RPM.get();
        int max = SOURCE_MOTOR_MAX_RPM.get();
        if (rpm > max) {
            return max;
        }
        if (rpm < -max) {
            return -max;
        }
        return rpm;
    }

    /**
     * Cost at the clamped configured speed: the base plus the absolute RPM times the per-RPM cost.
     * The defaults give 8 + 128 * 1 = 136 per second, and a reversed speed costs the same as the
     * forward one. Across all option ranges the largest result is 10000 + 128 * 10000, well inside
     * an int.
     */
    public static int sourceMotorCostPerSecond() {
        return SOURCE_MOTOR_BASE_SOURCE_COST_PER_SECOND.get()
                + Math.abs(clampedMotorRpm()) * SOURCE_MOTOR_SOURCE_COST_PER_RPM_PER_SECOND.get();
    }

    /**
     * Same formula for a speed the caller supplies. It is used as given and is not clamped against
     * maxRpm. An effective RPM of -40 with the default costs gives 8 + 40 = 48.
     */
    public static int sourceMotorCostPerSecond(int effectiveRpm) {
        return SOURCE_MOTOR_BASE_SOURCE_COST_PER_SECOND.get()
                + Math.abs(effectiveRpm) * SOURCE_MOTOR_SOURCE_COST_PER_RPM_PER_SECOND.get();
    }
}
