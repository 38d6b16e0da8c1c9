// Small working replacement for Create's AllItems: block items of the stand-in blocks and andesite alloy.
package com.simibubi.create;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class AllItems {
    static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Create.ID);

    public static final RegistryObject<Item> SHAFT = ITEMS.register("shaft", () -> new BlockItem(AllBlocks.SHAFT.get(), new Item.Properties()));
    public static final RegistryObject<Item> DEPLOYER = ITEMS.register("deployer", () -> new BlockItem(AllBlocks.DEPLOYER.get(), new Item.Properties()));
    public static final RegistryObject<Item> ANDESITE_ALLOY = ITEMS.register("andesite_alloy", () -> new Item(new Item.Properties()));

    private AllItems() {
    }
}
