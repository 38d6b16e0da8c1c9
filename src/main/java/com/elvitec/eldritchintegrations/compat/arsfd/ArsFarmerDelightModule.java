/*
 * Entry point for the Ars Nouveau and Farmer's Delight integration. bootstrap hands the mod event
 * bus to ArsFarmerDelightContent.register, then logs the enabled features only when
 * EIConfig.DEBUG_LOGGING is on; the class offers nothing but that static call.
 */
package com.elvitec.eldritchintegrations.compat.arsfd;

import com.elvitec.eldritchintegrations.EldritchIntegrations;
import com.elvitec.eldritchintegrations.compat.arsfd.content.ArsFarmerDelightContent;
import com.elvitec.eldritchintegrations.core.EIConfig;

import net.minecraftforge.eventbus.api.IEventBus;

/** Bootstrap for the optional Ars Nouveau/Farmer's Delight integration. */
public final class ArsFarmerDelightModule {
    private ArsFarmerDelightModule() {
    }

    public static void bootstrap(IEventBus modBus) {
        ArsFarmerDelightContent.register(modBus);
        if (EIConfig.DEBUG_LOGGING.get()) {
            EldritchIntegrations.LOGGER.info("Ars Nouveau/Farmer's Delight compat bootstrapped: foods, cutting recipes, Culinary Sourcelink, Arcane Stove, and Archwood Cabinet enabled.");
        }
    }
}
