// Small working replacement for Ars Nouveau's mod class: registers the stand-in's content.
package com.hollingsworth.arsnouveau;

import com.hollingsworth.arsnouveau.api.registry.GlyphRegistry;
import com.hollingsworth.arsnouveau.common.block.ArcanePedestal;
import com.hollingsworth.arsnouveau.common.block.SourceJar;
import com.hollingsworth.arsnouveau.common.block.tile.ArcanePedestalTile;
import com.hollingsworth.arsnouveau.common.block.tile.CreativeSourceJarTile;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;
import com.hollingsworth.arsnouveau.common.items.CasterTome;
import com.hollingsworth.arsnouveau.setup.registry.ModPotions;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers only the few blocks, items and block entities below, plus archwood logs and glyph
 * items; Ars Nouveau itself registers far more content.
 */
public class ArsNouveau {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ars_nouveau");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ars_nouveau");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "ars_nouveau");
    public static final RegistryObject<Block> SOURCE_JAR = BLOCKS.register("source_jar", () -> new SourceJar(BlockBehaviour.Properties.m_284310_(), false));
    public static final RegistryObject<Block> CREATIVE_SOURCE_JAR = BLOCKS.register("creative_source_jar", () -> new SourceJar(BlockBehaviour.Properties.m_284310_(), true));
    public static final RegistryObject<Block> ARCANE_PEDESTAL = BLOCKS.register("arcane_pedestal", () -> new ArcanePedestal(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Item> SOURCE_GEM = ITEMS.register("source_gem", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CASTER_TOME = ITEMS.register("caster_tome", () -> new CasterTome(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<BlockEntityType<SourceJarTile>> SOURCE_JAR_TILE = BLOCK_ENTITIES.register("source_jar",
            () -> BlockEntityType.Builder.m_155273_(SourceJarTile::new, SOURCE_JAR.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CreativeSourceJarTile>> CREATIVE_SOURCE_JAR_TILE = BLOCK_ENTITIES.register("creative_source_jar",
            () -> BlockEntityType.Builder.m_155273_(CreativeSourceJarTile::new, CREATIVE_SOURCE_JAR.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ArcanePedestalTile>> ARCANE_PEDESTAL_TILE = BLOCK_ENTITIES.register("arcane_pedestal",
            () -> BlockEntityType.Builder.m_155273_(ArcanePedestalTile::new, ARCANE_PEDESTAL.get()).m_58966_(null));

    static {
        // The archwood logs are plain items with no blocks behind them, whereas in Ars Nouveau
        // they are placeable log blocks.
        for (String color : new String[] {"blue", "green", "purple", "red"}) {
            ITEMS.register(color + "_archwood_log", () -> new Item(new Item.Properties()));
            ITEMS.register("stripped_" + color + "_archwood_log", () -> new Item(new Item.Properties()));
        }
    }

    public static void bootstrap(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITIES.register(modBus);
        ModPotions.EFFECTS.register(modBus);
        modBus.addListener((RegisterEvent event) -> { if (Registries.f_256913_.equals(event.getRegistryKey())) GlyphRegistry.registerGlyphItems(); });
    }
}
