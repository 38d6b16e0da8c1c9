/*
 * Detects which optional mods are present and starts each cross-mod integration whose required
 * mods, and in some cases config toggles, are satisfied. bootstrap takes the mod event bus and
 * fills the four presence flags first. Every later block reads those flags, so they must be set
 * before any module decision. The module flags are plain static booleans that stay false until
 * bootstrap sets them, which lets other code check which integrations are active.
 */
package com.elvitec.eldritchintegrations.core;

import com.elvitec.eldritchintegrations.EldritchIntegrations;
import com.elvitec.eldritchintegrations.compat.ars.source.ArsSourceModule;
import com.elvitec.eldritchintegrations.compat.arscreate.ArsCreateModule;
import com.elvitec.eldritchintegrations.compat.arsfd.ArsFarmerDelightModule;
import com.elvitec.eldritchintegrations.compat.arsirons.ArsIronSpellImbuement;
import com.elvitec.eldritchintegrations.compat.arsirons.ArsIronSpellRegistry;
import com.elvitec.eldritchintegrations.compat.loot.EILootModule;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;

public final class EIModules {
    /**
     * Presence flags for the four integration targets, set by bootstrap from the ModList.
     */
    public static boolean ARS_NOUVEAU_LOADED;
    public static boolean CREATE_LOADED;
    public static boolean FARMERS_DELIGHT_LOADED;
    public static boolean IRONS_SPELLBOOKS_LOADED;

    /**
     * Most module flags become true only inside their own branch of bootstrap; the loot flag and
     * the Ars/Iron's module flag copy config values instead.
     */
    public static boolean ARS_SOURCE_MODULE_LOADED;
    public static boolean ARS_CREATE_MODULE_LOADED;
    public static boolean FARMERS_DELIGHT_CREATE_MODULE_LOADED;
    public static boolean ARS_FARMERS_DELIGHT_MODULE_LOADED;
    public static boolean ARS_IRONS_SPELLBOOKS_MODULE_LOADED;
    public static boolean ARS_IRONS_SPELLBOOKS_IMBUEMENT_LOADED;
    public static boolean LOOT_TABLE_INTEGRATIONS_MODULE_LOADED;

    private EIModules() {
    }

    public static void bootstrap(IEventBus modBus) {
        ARS_NOUVEAU_LOADED = ModList.get().isLoaded("ars_nouveau");
        CREATE_LOADED = ModList.get().isLoaded("create");
        FARMERS_DELIGHT_LOADED = ModList.get().isLoaded("farmersdelight");
        IRONS_SPELLBOOKS_LOADED = ModList.get().isLoaded("irons_spellbooks");

        // The loot module is bootstrapped unconditionally, and its flag only mirrors the config
        // toggle, so the flag can be false even though EILootModule.bootstrap ran.
        EILootModule.bootstrap(modBus);
        LOOT_TABLE_INTEGRATIONS_MODULE_LOADED = EIConfig.ENABLE_LOOT_TABLE_INTEGRATIONS.get();

        if (EIConfig.DEBUG_LOGGING.get()) {
            EldritchIntegrations.LOGGER.info(
                    "Eldritch Integrations modules: ars_nouveau={}, create={}, farmersdelight={}, irons_spellbooks={}, loot={}",
                    ARS_NOUVEAU_LOADED,
                    CREATE_LOADED,
                    FARMERS_DELIGHT_LOADED,
                    IRONS_SPELLBOOKS_LOADED,
                    LOOT_TABLE_INTEGRATIONS_MODULE_LOADED
            );
        }

        if (ARS_NOUVEAU_LOADED) {
            ArsSourceModule.bootstrap();
            ARS_SOURCE_MODULE_LOADED = true;
        } else if (EIConfig.DEBUG_LOGGING.get()) {
            EldritchIntegrations.LOGGER.info("Ars source fluid bridge skipped because ars_nouveau is not present.");
        }

        if (ARS_NOUVEAU_LOADED && CREATE_LOADED) {
            ArsCreateModule.bootstrap(modBus);
            ARS_CREATE_MODULE_LOADED = true;
        } else if (EIConfig.DEBUG_LOGGING.get()) {
            EldritchIntegrations.LOGGER.info("Ars/Create compat skipped because required mods are not both present.");
        }

        // Unlike the two Ars blocks above it, this one also needs its own config toggle, and its
        // skip message covers both causes.
        if (ARS_NOUVEAU_LOADED && FARMERS_DELIGHT_LOADED && EIConfig.ENABLE_ARS_FARMERS_DELIGHT_CONTENT.get()) {
            ArsFarmerDelightModule.bootstrap(modBus);
            ARS_FARMERS_DELIGHT_MODULE_LOADED = true;
        } else if (EIConfig.DEBUG_LOGGING.get()) {
            EldritchIntegrations.LOGGER.info("Ars Nouveau/Farmer's Delight compat skipped because required mods are not both present or the module is disabled in config.");
        }

        boolean arsIronsAvailable = ARS_NOUVEAU_LOADED && IRONS_SPELLBOOKS_LOADED;
        boolean arsIronsSharedManaEnabled = EIConfig.ENABLE_ARS_IRONS_SHARED_MANA.get();
        boolean arsIronsImbuementEnabled = EIConfig.ENABLE_ARS_IRONS_IMBUED_ARS_CASTING.get()
                || EIConfig.ENABLE_ARS_IRONS_CASTER_TOME_IMBUEMENT.get();

        // Spell registration and imbuement bootstrap run whenever both mods are present, whatever
        // the config says. The config decides only ARS_IRONS_SPELLBOOKS_MODULE_LOADED, which is
        // true if shared mana or either imbuement toggle is on. The imbuement flag is set here
        // without any config check.
        if (arsIronsAvailable) {
            ArsIronSpellRegistry.register(modBus);
            ArsIronSpellImbuement.bootstrap();
            ARS_IRONS_SPELLBOOKS_MODULE_LOADED = arsIronsSharedManaEnabled || arsIronsImbuementEnabled;
            ARS_IRONS_SPELLBOOKS_IMBUEMENT_LOADED = true;
            if (EIConfig.DEBUG_LOGGING.get()) {
                EldritchIntegrations.LOGGER.info(
                        "Ars Nouveau/Iron's Spells compat available: sharedMana={}, casterTomeImbuement={}, imbuedCasting={}",
                        arsIronsSharedManaEnabled,
                        EIConfig.ENABLE_ARS_IRONS_CASTER_TOME_IMBUEMENT.get(),
                        EIConfig.ENABLE_ARS_IRONS_IMBUED_ARS_CASTING.get()
                );
            }
        } else if (EIConfig.DEBUG_LOGGING.get()) {
            EldritchIntegrations.LOGGER.info("Ars Nouveau/Iron's Spells compat skipped because required mods are not both present.");
        }

        // No bootstrap call happens here. This block only raises
        // FARMERS_DELIGHT_CREATE_MODULE_LOADED when both mods are present and at least one of the
        // recipe or cutting-board toggles is on.
        if (CREATE_LOADED && FARMERS_DELIGHT_LOADED && (
                EIConfig.ENABLE_FARMERS_DELIGHT_CREATE_RECIPES.get()
                        || EIConfig.ENABLE_CUTTING_BOARD_DEPLOYER_COMPAT.get()
        )) {
            FARMERS_DELIGHT_CREATE_MODULE_LOADED = true;
            if (EIConfig.DEBUG_LOGGING.get()) {
                EldritchIntegrations.LOGGER.info(
                        "Farmer's Delight/Create compat enabled: recipes={}, cuttingBoardDeployer={}",
                        EIConfig.ENABLE_FARMERS_DELIGHT_CREATE_RECIPES.get(),
                        EIConfig.ENABLE_CUTTING_BOARD_DEPLOYER_COMPAT.get()
                );
            }
        } else if (EIConfig.DEBUG_LOGGING.get()) {
            EldritchIntegrations.LOGGER.info("Farmer's Delight/Create recipe compat skipped because required mods are not both present or all related config toggles are disabled.");
        }
    }
}
