/*
 * Mod entry point, built by the Forge loader. It takes the mod event bus and registers config,
 * content and the compatibility modules on it. It subscribes the command handlers to the global
 * Forge bus, and on the physical client only it also hooks up the client-side listeners.
 */
package com.elvitec.eldritchintegrations;

import com.mojang.logging.LogUtils;
import com.elvitec.eldritchintegrations.client.EIClient;
import com.elvitec.eldritchintegrations.core.EICommands;
import com.elvitec.eldritchintegrations.core.EIConfig;
import com.elvitec.eldritchintegrations.core.EIContent;
import com.elvitec.eldritchintegrations.core.EIModules;

import java.io.Serializable;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(EldritchIntegrations.MOD_ID)
public final class EldritchIntegrations {
    public static final String MOD_ID = "eldritch_integrations";
    public static final Logger LOGGER = LogUtils.getLogger();

    public EldritchIntegrations() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        EIConfig.register();
        EIContent.register(modBus);
        EIModules.bootstrap(modBus);

        MinecraftForge.EVENT_BUS.register(EICommands.class);

        // The nested lambda keeps EIClient from being loaded unless the dist check passes, so a
        // dedicated server never runs client-only code.
        DistExecutor.safeRunWhenOn(Dist.CLIENT,
                () -> (DistExecutor.SafeRunnable & Serializable) () -> EIClient.init(modBus));
    }
}
