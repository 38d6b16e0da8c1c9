/*
 * Client-only hooks. It renders the source motor block entity when the Ars/Create module is
 * loaded, and adds translated tooltips to this mod's items. Tooltip keys follow
 * tooltip.<modid>.<path>. Detailed items add a purple .details line while shift is held, or a gray
 * hold-shift hint otherwise.
 */
package com.elvitec.eldritchintegrations.client;

import com.elvitec.eldritchintegrations.EldritchIntegrations;
import com.elvitec.eldritchintegrations.compat.arscreate.source.SourceMotorContent;
import com.elvitec.eldritchintegrations.core.EIModules;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;

public final class EIClient {
    private EIClient() {
    }

    public static void init(IEventBus modBus) {
        // Renderer registration is a mod-bus event, while item tooltips fire on the global Forge
        // bus, so the two listeners go to different buses.
        modBus.addListener(EIClient::registerRenderers);
        MinecraftForge.EVENT_BUS.addListener(EIClient::addTooltips);
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Skipped when the Ars/Create module is not loaded, so the motor's block entity type is
        // never looked up in that case.
        if (EIModules.ARS_CREATE_MODULE_LOADED) {
            event.registerBlockEntityRenderer(SourceMotorContent.SOURCE_MOTOR_BLOCK_ENTITY.get(), SourceMotorRenderer::new);
        }
    }

    private static void addTooltips(ItemTooltipEvent event) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_());
        // Items with no registry id, or from any other namespace, are left untouched.
        if (id == null || !EldritchIntegrations.MOD_ID.equals(id.m_135827_())) {
            return;
        }

        String path = id.m_135815_();
        if ("source_motor".equals(path)) {
            addTooltip(event, "source_motor", true);
        } else if ("source_vial".equals(path)) {
            addTooltip(event, "source_vial", false);
        } else if (path.startsWith("glyph_")) {
            // Any glyph_ item uses its full path as the key suffix, e.g. glyph_x gives
            // tooltip.eldritch_integrations.glyph_x plus
            // tooltip.eldritch_integrations.glyph_x.details.
            addTooltip(event, path, true);
        }
    }

    /**
     * Always adds the gray base line. When hasDetails is true it adds exactly one more line,
     * chosen by whether shift is held.
     */
    private static void addTooltip(ItemTooltipEvent event, String path, boolean hasDetails) {
        event.getToolTip().add(Component.m_237115_("tooltip." + EldritchIntegrations.MOD_ID + "." + path)
                .m_130940_(ChatFormatting.GRAY));

        if (!hasDetails) {
            return;
        }

        if (Screen.m_96638_()) {
            event.getToolTip().add(Component.m_237115_("tooltip." + EldritchIntegrations.MOD_ID + "." + path + ".details")
                    .m_130940_(ChatFormatting.DARK_PURPLE));
        } else {
            event.getToolTip().add(Component.m_237115_("tooltip." + EldritchIntegrations.MOD_ID + ".hold_shift")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }
}
