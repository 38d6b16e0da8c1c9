/*
 * Connects source jars to Forge's fluid system. On bootstrap it adds a capability attacher and a
 * right-click handler to the global bus. When liquid source is enabled, each source jar block
 * entity, creative ones included, gets a fluid capability provider. A right-click on a jar is then
 * routed through Forge's fluid-container interaction.
 */
package com.elvitec.eldritchintegrations.compat.ars.source;

import com.hollingsworth.arsnouveau.common.block.tile.CreativeSourceJarTile;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;
import com.elvitec.eldritchintegrations.EldritchIntegrations;
import com.elvitec.eldritchintegrations.core.EIConfig;
import com.elvitec.eldritchintegrations.core.EIContent;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fluids.FluidUtil;

public final class ArsSourceModule {
    private ArsSourceModule() {
    }

    public static void bootstrap() {
        // A generic listener typed on BlockEntity, so only block-entity capability attach events
        // reach the attacher.
        MinecraftForge.EVENT_BUS.addGenericListener(BlockEntity.class, ArsSourceModule::attachBlockEntityCapabilities);
        MinecraftForge.EVENT_BUS.addListener(ArsSourceModule::interactWithSourceJarFluidHandler);

        if (EIConfig.DEBUG_LOGGING.get()) {
            EldritchIntegrations.LOGGER.info(
                    "Ars source fluid bridge bootstrapped: Source Jars and Creative Source Jars expose {} as a Forge fluid capability.",
                    EIContent.LIQUID_SOURCE.getId()
            );
        }
    }

    private static void attachBlockEntityCapabilities(AttachCapabilitiesEvent<BlockEntity> event) {
        // The config is read at attach time, so jars created while liquid source is off get no
        // capability until they are created again.
        if (!EIConfig.ENABLE_LIQUID_SOURCE.get() || !(event.getObject() instanceof SourceJarTile sourceJar)) {
            return;
        }

        SourceJarFluidProvider provider = new SourceJarFluidProvider(sourceJar);
        // Creative and normal jars attach under different capability ids.
        event.addCapability(EIContent.id(sourceJar instanceof CreativeSourceJarTile
                ? "creative_source_jar_fluid"
                : "source_jar_fluid"), provider);
        // Links the provider's invalidate to the event's invalidation listener, so the provider
        // learns when the block entity's capabilities are invalidated.
        event.addListener(provider::invalidate);
    }

    private static void interactWithSourceJarFluidHandler(PlayerInteractEvent.RightClickBlock event) {
        // Returns early when liquid source is disabled or when the level's f_46443_ flag is set.
        if (!EIConfig.ENABLE_LIQUID_SOURCE.get() || event.getLevel().f_46443_) {
            return;
        }

        if (!(event.getLevel().m_7702_(event.getPos()) instanceof SourceJarTile)) {
            return;
        }

        // If the held item exchanged fluid with the jar, the click is consumed with
        // m_19078_(false) as its result and cancelled, so the jar's own right-click handling does
        // not also run.
        if (FluidUtil.interactWithFluidHandler(event.getEntity(), event.getHand(), event.getLevel(), event.getPos(), event.getFace())) {
            event.setCancellationResult(InteractionResult.m_19078_(false));
            event.setCanceled(true);
        }
    }
}
