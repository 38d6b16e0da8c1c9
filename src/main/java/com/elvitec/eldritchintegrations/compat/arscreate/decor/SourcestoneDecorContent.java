/*
 * Declares the sourcestone building blocks, each with a matching block item under the
 * eldritch_integrations namespace: two pillars, plus full, stair, slab and wall variants of four
 * cut styles. Every shape helper goes through registerBlock, which adds the block and its item to
 * the two deferred registers and records both in insertion-ordered lookup maps. register attaches
 * both registers to the mod bus and then adds every recorded item to the creative tab in
 * declaration order. block(id) exposes the block map to other code.
 */
package com.elvitec.eldritchintegrations.compat.arscreate.decor;

import com.elvitec.eldritchintegrations.core.EIContent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class SourcestoneDecorContent {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(
            ForgeRegistries.BLOCKS,
            "eldritch_integrations"
    );
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(
            ForgeRegistries.ITEMS,
            "eldritch_integrations"
    );

    /**
     * These maps must be declared above the RegistryObject fields, because static initializers run
     * top to bottom and registerBlock would otherwise put into a null map. LinkedHashMap keeps
     * declaration order for the creative tab.
     */
    private static final Map<String, RegistryObject<Block>> BLOCK_LOOKUP = new LinkedHashMap<>();
    private static final Map<String, RegistryObject<Item>> ITEM_LOOKUP = new LinkedHashMap<>();

    public static final RegistryObject<Block> SOURCESTONE_PILLAR = pillar("sourcestone_pillar");
    public static final RegistryObject<Block> LAYERED_SOURCESTONE = pillar("layered_sourcestone");

    public static final RegistryObject<Block> CUT_SOURCESTONE = full("cut_sourcestone");
    public static final RegistryObject<Block> CUT_SOURCESTONE_STAIRS = stairs("cut_sourcestone_stairs");
    public static final RegistryObject<Block> CUT_SOURCESTONE_SLAB = slab("cut_sourcestone_slab");
    public static final RegistryObject<Block> CUT_SOURCESTONE_WALL = wall("cut_sourcestone_wall");

    public static final RegistryObject<Block> POLISHED_CUT_SOURCESTONE = full("polished_cut_sourcestone");
    public static final RegistryObject<Block> POLISHED_CUT_SOURCESTONE_STAIRS = stairs("polished_cut_sourcestone_stairs");
    public static final RegistryObject<Block> POLISHED_CUT_SOURCESTONE_SLAB = slab("polished_cut_sourcestone_slab");
    public static final RegistryObject<Block> POLISHED_CUT_SOURCESTONE_WALL = wall("polished_cut_sourcestone_wall");

    public static final RegistryObject<Block> CUT_SOURCESTONE_BRICKS = full("cut_sourcestone_bricks");
    public static final RegistryObject<Block> CUT_SOURCESTONE_BRICK_STAIRS = stairs("cut_sourcestone_brick_stairs");
    public static final RegistryObject<Block> CUT_SOURCESTONE_BRICK_SLAB = slab("cut_sourcestone_brick_slab");
    public static final RegistryObject<Block> CUT_SOURCESTONE_BRICK_WALL = wall("cut_sourcestone_brick_wall");

    public static final RegistryObject<Block> SMALL_SOURCESTONE_BRICKS = full("small_sourcestone_bricks");
    public static final RegistryObject<Block> SMALL_SOURCESTONE_BRICK_STAIRS = stairs("small_sourcestone_brick_stairs");
    public static final RegistryObject<Block> SMALL_SOURCESTONE_BRICK_SLAB = slab("small_sourcestone_brick_slab");
    public static final RegistryObject<Block> SMALL_SOURCESTONE_BRICK_WALL = wall("small_sourcestone_brick_wall");

    private SourcestoneDecorContent() {
    }

    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        // ITEM_LOOKUP is already filled by this point, because calling register first runs this
        // class's static initializers, which create all 18 entries.
        ITEM_LOOKUP.values().forEach(EIContent::addToCreativeTab);
    }

    public static RegistryObject<Block> block(String id) {
        // Returns null for an id that was never declared above. Keys are bare paths such as
        // "cut_sourcestone_wall", with no namespace.
        return BLOCK_LOOKUP.get(id);
    }

    private static RegistryObject<Block> full(String id) {
        return registerBlock(id, () -> new Block(properties()));
    }

    private static RegistryObject<Block> pillar(String id) {
        return registerBlock(id, () -> new RotatedPillarBlock(properties()));
    }

    private static RegistryObject<Block> slab(String id) {
        return registerBlock(id, () -> new SlabBlock(properties()));
    }

    private static RegistryObject<Block> stairs(String id) {
        // StairBlock also takes a base block state. Every stair variant uses the default state of
        // Blocks.f_50069_, not its own sourcestone block.
        return registerBlock(id, () -> new StairBlock(Blocks.f_50069_.m_49966_(), properties()));
    }

    private static RegistryObject<Block> wall(String id) {
        return registerBlock(id, () -> new WallBlock(properties()));
    }

    private static RegistryObject<Block> registerBlock(String id, Supplier<Block> supplier) {
        RegistryObject<Block> block = BLOCKS.register(id, supplier);
        // block.get() is only called when the item supplier runs, so the block must already be
        // registered by then. The item shares the block's id.
        RegistryObject<Item> item = ITEMS.register(id, () -> new BlockItem(block.get(), new Item.Properties()));
        BLOCK_LOOKUP.put(id, block);
        ITEM_LOOKUP.put(id, item);
        return block;
    }

    /**
     * A new Properties builder is returned on each call, so no two blocks share one instance.
     * Every shape gets the same map color, m_60913_(1.5F, 6.0F), m_60999_ and sound settings.
     */
    private static BlockBehaviour.Properties properties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283889_)
                .m_60913_(1.5F, 6.0F)
                .m_60999_()
                .m_60918_(SoundType.f_56742_);
    }
}
