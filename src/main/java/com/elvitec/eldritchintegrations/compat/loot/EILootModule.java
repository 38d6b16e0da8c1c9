/*
 * Registers the configured-loot codec with Forge and holds the gates that ConfiguredLootModifier
 * consults at loot time. bootstrap attaches the deferred register to the mod bus. isModuleEnabled
 * maps a module name onto its config switch and, except for vanilla, a required loaded mod.
 * areModsLoaded checks a list of mod ids.
 */
package com.elvitec.eldritchintegrations.compat.loot;

import com.mojang.serialization.Codec;
import com.elvitec.eldritchintegrations.EldritchIntegrations;
import com.elvitec.eldritchintegrations.core.EIConfig;

import java.util.List;
import java.util.Locale;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class EILootModule
{
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "eldritch_integrations");

    /**
     * Loot modifier JSON whose type is eldritch_integrations:configured_loot is decoded with
     * ConfiguredLootModifier.CODEC.
     */
    public static final RegistryObject<Codec<ConfiguredLootModifier>> CONFIGURED_LOOT =
            LOOT_MODIFIER_SERIALIZERS.register("configured_loot", () -> ConfiguredLootModifier.CODEC);

    private EILootModule()
    {
    }

    public static void bootstrap(IEventBus modBus)
    {
        // The register must be attached to the mod event bus before registries are filled, or the
        // codec never gets registered.
        LOOT_MODIFIER_SERIALIZERS.register(modBus);
        if (EIConfig.DEBUG_LOGGING.get())
        {
            EldritchIntegrations.LOGGER.info(
                    "Loot table integration serializer registered. enabled={}, chancePercent={}",
                    EIConfig.ENABLE_LOOT_TABLE_INTEGRATIONS.get(),
                    EIConfig.LOOT_CHANCE_PERCENT.get());
        }
    }

    public static boolean isModuleEnabled(String module)
    {
        // The master switch turns off every module, whatever the per-module switches say.
        if (!EIConfig.ENABLE_LOOT_TABLE_INTEGRATIONS.get())
        {
            return false;
        }

        // Names are matched in lower case, so "Create" selects create. A null module counts as
        // vanilla, and an unknown name is disabled.
        String normalized = module == null ? "vanilla" : module.toLowerCase(Locale.ROOT);
        return switch (normalized)
        {
            case "vanilla", "minecraft" -> EIConfig.ENABLE_VANILLA_LOOT_INTEGRATION.get();
            // Apart from vanilla, each module also needs its mod loaded, so a switch left on for
            // an absent mod still gives false.
            case "create" -> EIConfig.ENABLE_CREATE_LOOT_INTEGRATION.get() && ModList.get().isLoaded("create");
            case "farmersdelight", "farmers_delight", "farmer's delight" -> EIConfig.ENABLE_FARMERS_DELIGHT_LOOT_INTEGRATION.get() && ModList.get().isLoaded("farmersdelight");
            case "ars", "ars_nouveau" -> EIConfig.ENABLE_ARS_LOOT_INTEGRATION.get() && ModList.get().isLoaded("ars_nouveau");
            case "irons", "irons_spellbooks", "iron's spells" -> EIConfig.ENABLE_IRONS_LOOT_INTEGRATION.get() && ModList.get().isLoaded("irons_spellbooks");
            default -> false;
        };
    }

    public static boolean areModsLoaded(List<String> modIds)
    {
        // An empty list returns true, and the loop stops at the first id that is not loaded.
        for (String modId : modIds)
        {
            if (!ModList.get().isLoaded(modId))
            {
                return false;
            }
        }
        return true;
    }
}
