/*
 * Registers the Source Motor block, its block item and its block entity type under the
 * eldritch_integrations namespace through Forge deferred registers, and adds the item to the mod's
 * creative tab. The suppliers resolve each other lazily, so register must hand all three registers
 * to the mod event bus before those registries fire.
 */
package com.elvitec.eldritchintegrations.compat.arscreate.source;

import com.elvitec.eldritchintegrations.core.EIContent;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class SourceMotorContent {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "eldritch_integrations");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "eldritch_integrations");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "eldritch_integrations");

    /**
     * Sets hardness 3 and blast resistance 6, and requiresCorrectToolForDrops means the block
     * drops nothing when broken without the right tool.
     */
    public static final RegistryObject<Block> SOURCE_MOTOR = BLOCKS.register("source_motor", () ->
            new SourceMotorBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PURPLE)
                    .strength(3.0F, 6.0F)
                    .sound(SoundType.METAL)
                    .requiresCorrectToolForDrops()
                    .noOcclusion()));

    public static final RegistryObject<Item> SOURCE_MOTOR_ITEM = ITEMS.register("source_motor", () ->
            new BlockItem(SOURCE_MOTOR.get(), new Item.Properties()));

    /**
     * The factory reads SOURCE_MOTOR_BLOCK_ENTITY inside its lambda, which runs only when an
     * entity is created, after the type is registered. build(null) passes no data-fixer type.
     */
    public static final RegistryObject<BlockEntityType<SourceMotorBlockEntity>> SOURCE_MOTOR_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("source_motor", () ->
            BlockEntityType.Builder.of((pos, state) -> new SourceMotorBlockEntity(SourceMotorContent.SOURCE_MOTOR_BLOCK_ENTITY.get(), pos, state), SOURCE_MOTOR.get()).build(null));

    private SourceMotorContent() {
    }

    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITY_TYPES.register(modBus);
        // Passes the RegistryObject rather than the item, because the item is created only once
        // the item registry fires.
        EIContent.addToCreativeTab(SOURCE_MOTOR_ITEM);
    }
}
