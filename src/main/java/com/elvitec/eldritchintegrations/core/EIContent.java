/*
 * Registers, through Forge deferred registers in the eldritch_integrations namespace, the mod's
 * Liquid Source fluid type, its still and flowing fluids, the Source Vial item and one creative
 * tab. register attaches each deferred register to the mod event bus. Other code can queue extra
 * tab entries with addToCreativeTab. The tab lists the vial first, then each queued supplier in
 * the order it was added.
 */
package com.elvitec.eldritchintegrations.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class EIContent {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "eldritch_integrations");
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "eldritch_integrations");
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "eldritch_integrations");
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, "eldritch_integrations");

    public static final RegistryObject<FluidType> LIQUID_SOURCE_TYPE =
            FLUID_TYPES.register("liquid_source", LiquidSourceFluidType::new);

    public static final RegistryObject<FlowingFluid> LIQUID_SOURCE =
            FLUIDS.register("liquid_source", LiquidSourceFluid.Source::new);

    public static final RegistryObject<FlowingFluid> FLOWING_LIQUID_SOURCE =
            FLUIDS.register("flowing_liquid_source", LiquidSourceFluid.Flowing::new);

    public static final RegistryObject<Item> SOURCE_VIAL = ITEMS.register("source_vial",
            () -> new SourceVialItem(new Item.Properties()));

    /**
     * Holds the suppliers queued by addToCreativeTab. They are resolved only when the tab's
     * entries are built, so an item registered later still resolves, provided its supplier was
     * queued before that point.
     */
    private static final List<Supplier<? extends Item>> TAB_ITEMS = new ArrayList<>();

    public static final RegistryObject<CreativeModeTab> MAIN_TAB = CREATIVE_TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.eldritch_integrations.main"))
                    .m_257737_(() -> new ItemStack(SOURCE_VIAL.get()))
                    .m_257501_((params, output) -> {
                        // The vial is always listed first, ahead of every queued supplier.
                        output.m_246326_(SOURCE_VIAL.get());
                        for (Supplier<? extends Item> supplier : TAB_ITEMS) {
                            Item item = supplier.get();
                            // Suppliers that yield null or Items.f_41852_ are skipped, so a queued
                            // entry can drop out of the tab when its entries are built.
                            if (item != null && item != Items.f_41852_) {
                                output.m_246326_(item);
                            }
                        }
                    })
                    .m_257652_());

    private EIContent() {
    }

    /**
     * Attaches the four deferred registers and a listener to the given mod bus. The registry
     * entries themselves are created later, during Forge's registry events.
     */
    public static void register(IEventBus modBus) {
        FLUID_TYPES.register(modBus);
        FLUIDS.register(modBus);
        ITEMS.register(modBus);
        CREATIVE_TABS.register(modBus);
        modBus.addListener(EIContent::buildCreativeTabContents);
    }

    /**
     * The call order sets the order of entries after the vial. Duplicate suppliers are not
     * filtered.
     */
    public static void addToCreativeTab(Supplier<? extends Item> itemSupplier) {
        TAB_ITEMS.add(itemSupplier);
    }

    private static void buildCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        // Creative tab contents are provided by MAIN_TAB after all registry objects exist.
    }

    /**
     * Builds an id in this mod's namespace; for example, id("source_vial") gives
     * eldritch_integrations:source_vial.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("eldritch_integrations", path);
    }
}
