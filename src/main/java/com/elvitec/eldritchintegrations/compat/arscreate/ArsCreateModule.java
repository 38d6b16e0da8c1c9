/*
 * Wires the Ars Nouveau and Create compatibility content into mod setup. The source motor and
 * sourcestone decor registries are attached to the mod event bus, five processing glyphs are
 * registered with the Ars Nouveau glyph registry, and creative tab entries are queued for four of
 * them. The glyph and motor config flags are not checked here; they are only reported in the debug
 * log line after setup.
 */
package com.elvitec.eldritchintegrations.compat.arscreate;

import com.hollingsworth.arsnouveau.api.registry.GlyphRegistry;
import com.elvitec.eldritchintegrations.EldritchIntegrations;
import com.elvitec.eldritchintegrations.compat.arscreate.decor.SourcestoneDecorContent;
import com.elvitec.eldritchintegrations.compat.arscreate.glyph.CreateProcessingGlyph;
import com.elvitec.eldritchintegrations.compat.arscreate.source.SourceMotorContent;
import com.elvitec.eldritchintegrations.core.EIConfig;
import com.elvitec.eldritchintegrations.core.EIContent;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;

public final class ArsCreateModule {
    private ArsCreateModule() {
    }

    public static void bootstrap(IEventBus modBus) {
        SourceMotorContent.register(modBus);
        SourcestoneDecorContent.register(modBus);
        // Glyph registration does not depend on ENABLE_CREATE_PROCESSING_GLYPHS; that flag is
        // checked each time a glyph resolves.
        registerGlyphs();
        addGlyphsToCreativeTab();
        if (EIConfig.DEBUG_LOGGING.get()) {
            EldritchIntegrations.LOGGER.info(
                    "Ars/Create compat bootstrapped: glyphs={}, sourceMotor={}",
                    EIConfig.ENABLE_CREATE_PROCESSING_GLYPHS.get(),
                    EIConfig.ENABLE_SOURCE_MOTOR.get()
            );
        }
    }

    private static void registerGlyphs() {
        GlyphRegistry.registerSpell(CreateProcessingGlyph.press());
        GlyphRegistry.registerSpell(CreateProcessingGlyph.wash());
        GlyphRegistry.registerSpell(CreateProcessingGlyph.blast());
        GlyphRegistry.registerSpell(CreateProcessingGlyph.haunt());
        GlyphRegistry.registerSpell(CreateProcessingGlyph.mix());
    }

    private static void addGlyphsToCreativeTab() {
        // These paths must match the "glyph_" + id registry names built in CreateProcessingGlyph;
        // glyph_mixing is registered above but gets no tab entry here.
        addGlyphToCreativeTab("glyph_pressing");
        addGlyphToCreativeTab("glyph_washing");
        addGlyphToCreativeTab("glyph_blasting");
        addGlyphToCreativeTab("glyph_haunting");
    }

    private static void addGlyphToCreativeTab(String path) {
        EIContent.addToCreativeTab(() -> {
            // The lookup is deferred until the tab supplier is called, and an id the item registry
            // lacks yields Items.f_41852_ rather than null.
            Item item = ForgeRegistries.ITEMS.getValue(EIContent.id(path));
            return item == null ? Items.f_41852_ : item;
        });
    }
}
