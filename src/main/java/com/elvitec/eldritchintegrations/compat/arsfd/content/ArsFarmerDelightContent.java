/*
 * Declares and registers all blocks, items and block entity types of the Ars Nouveau and Farmer's
 * Delight integration under the eldritch_integrations namespace. Each entry is a supplier held by
 * one of three DeferredRegisters. The suppliers run only once register has attached those
 * registers to the mod bus and registration takes place, which is why block items and block entity
 * types can call get() on the blocks inside them. register also puts all ten items on the mod's
 * creative tab through EIContent.
 */
package com.elvitec.eldritchintegrations.compat.arsfd.content;

import com.hollingsworth.arsnouveau.setup.registry.ModPotions;
import com.elvitec.eldritchintegrations.core.EIContent;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import vectorwing.farmersdelight.common.FoodValues;
import vectorwing.farmersdelight.common.item.DrinkableItem;
import vectorwing.farmersdelight.common.item.KnifeItem;

public final class ArsFarmerDelightContent {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "eldritch_integrations");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "eldritch_integrations");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "eldritch_integrations");

    public static final TagKey<Item> CULINARY_SOURCE_FOODS = TagKey.m_203882_(Registries.f_256913_, EIContent.id("culinary_sourcelink_fuels"));
    /**
     * ForgeTier receives level 2, 420 uses, speed 6.5, damage bonus 2.5 and enchantment value 22.
     * Lazy delays building it until SOURCE_GEM_KNIFE's supplier calls get(). The repair ingredient
     * looks up ars_nouveau:source_gem in the item registry each time its supplier is asked.
     */
    private static final Lazy<ForgeTier> SOURCE_GEM_TIER = Lazy.of(() -> new ForgeTier(
            2, 420, 6.5F, 2.5F, 22,
            BlockTags.f_144285_,
            () -> Ingredient.m_43929_(ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("ars_nouveau", "source_gem")))
    ));

    /**
     * Effects are given as suppliers with chance 1.0, so ModPotions.MANA_REGEN_EFFECT.get() is
     * read only when an instance is needed, and the effect is always applied. 600 ticks is 30
     * seconds at 20 ticks per second, at amplifier 0.
     */
    public static final RegistryObject<Item> MAGEBLOOM_TEA = ITEMS.register("magebloom_tea", () -> new DrinkableItem(drinkItem()
            .m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.4F)
                    .effect(() -> new MobEffectInstance(ModPotions.MANA_REGEN_EFFECT.get(), 600, 0), 1.0F)
                    .m_38765_().m_38767_()), true, false));
    public static final RegistryObject<Item> SOURCE_BERRY_JAM = ITEMS.register("source_berry_jam",
            () -> new Item(foodItem(new FoodProperties.Builder().m_38760_(4).m_38758_(0.35F).m_38767_())));
    /**
     * The same mana effect as the tea, but for 240 ticks, or 12 seconds.
     */
    public static final RegistryObject<Item> ARCANE_TOAST = ITEMS.register("arcane_toast", () -> new Item(foodItem(new FoodProperties.Builder()
            .m_38760_(7).m_38758_(0.65F)
            .effect(() -> new MobEffectInstance(ModPotions.MANA_REGEN_EFFECT.get(), 240, 0), 1.0F)
            .m_38765_().m_38767_())));
    /**
     * 360 ticks, or 18 seconds; it shares drinkItem's properties with MAGEBLOOM_TEA.
     */
    public static final RegistryObject<Item> SOURCE_SYRUP = ITEMS.register("source_syrup", () -> new DrinkableItem(drinkItem()
            .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.2F)
                    .effect(() -> new MobEffectInstance(ModPotions.MANA_REGEN_EFFECT.get(), 360, 0), 1.0F)
                    .m_38765_().m_38767_()), true, false));
    /**
     * Reuses FoodValues.PIE_SLICE instead of defining its own values.
     */
    public static final RegistryObject<Item> SOURCE_BERRY_PIE_SLICE = ITEMS.register("source_berry_pie_slice",
            () -> new Item(foodItem(FoodValues.PIE_SLICE)));
    public static final RegistryObject<Item> ARCHWOOD_BARK = ITEMS.register("archwood_bark", () -> new Item(new Item.Properties()));
    /**
     * 0.5 and -2.0 go to KnifeItem along with the tier; SOURCE_GEM_TIER.get() here is what first
     * builds the tier.
     */
    public static final RegistryObject<Item> SOURCE_GEM_KNIFE = ITEMS.register("source_gem_knife",
            () -> new KnifeItem(SOURCE_GEM_TIER.get(), 0.5F, -2.0F, new Item.Properties()));

    public static final RegistryObject<Block> CULINARY_SOURCELINK = BLOCKS.register("culinary_sourcelink",
            () -> new CulinarySourcelinkBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283889_)
                    .m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_56742_).m_60999_()
                    .m_60953_(state -> 3).m_60955_()));
    /**
     * The state function gives 13 while LIT is true and 0 otherwise, so its value follows each LIT
     * flip made by serverTick.
     */
    public static final RegistryObject<Block> ARCANE_STOVE = BLOCKS.register("arcane_stove",
            () -> new ArcaneStoveBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283889_)
                    .m_60913_(3.5F, 6.0F).m_60918_(SoundType.f_56743_).m_60999_()
                    .m_60953_(state -> state.m_61143_(ArcaneStoveBlock.LIT) ? 13 : 0)));
    public static final RegistryObject<Block> ARCHWOOD_CABINET = BLOCKS.register("archwood_cabinet",
            () -> new ArchwoodCabinetBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_)
                    .m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));

    /**
     * Each block item has the same name as its block and reads that block from BLOCKS inside its
     * supplier.
     */
    public static final RegistryObject<Item> CULINARY_SOURCELINK_ITEM = ITEMS.register("culinary_sourcelink",
            () -> new BlockItem(CULINARY_SOURCELINK.get(), new Item.Properties()));
    public static final RegistryObject<Item> ARCANE_STOVE_ITEM = ITEMS.register("arcane_stove",
            () -> new BlockItem(ARCANE_STOVE.get(), new Item.Properties()));
    public static final RegistryObject<Item> ARCHWOOD_CABINET_ITEM = ITEMS.register("archwood_cabinet",
            () -> new BlockItem(ARCHWOOD_CABINET.get(), new Item.Properties()));

    /**
     * Each type lists only its own block and is built with that block entity's constructor
     * reference.
     */
    public static final RegistryObject<BlockEntityType<CulinarySourcelinkBlockEntity>> CULINARY_SOURCELINK_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("culinary_sourcelink", () -> BlockEntityType.Builder.m_155273_(
                    CulinarySourcelinkBlockEntity::new, CULINARY_SOURCELINK.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ArcaneStoveBlockEntity>> ARCANE_STOVE_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("arcane_stove", () -> BlockEntityType.Builder.m_155273_(
                    ArcaneStoveBlockEntity::new, ARCANE_STOVE.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ArchwoodCabinetBlockEntity>> ARCHWOOD_CABINET_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("archwood_cabinet", () -> BlockEntityType.Builder.m_155273_(
                    ArchwoodCabinetBlockEntity::new, ARCHWOOD_CABINET.get()).m_58966_(null));

    private ArsFarmerDelightContent() {
    }

    /**
     * Must be called with the mod event bus, as ArsFarmerDelightModule.bootstrap does. Each of the
     * ten items in ITEMS is then added to the creative tab.
     */
    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITY_TYPES.register(modBus);
        EIContent.addToCreativeTab(MAGEBLOOM_TEA);
        EIContent.addToCreativeTab(SOURCE_BERRY_JAM);
        EIContent.addToCreativeTab(ARCANE_TOAST);
        EIContent.addToCreativeTab(SOURCE_SYRUP);
        EIContent.addToCreativeTab(SOURCE_BERRY_PIE_SLICE);
        EIContent.addToCreativeTab(ARCHWOOD_BARK);
        EIContent.addToCreativeTab(SOURCE_GEM_KNIFE);
        EIContent.addToCreativeTab(CULINARY_SOURCELINK_ITEM);
        EIContent.addToCreativeTab(ARCANE_STOVE_ITEM);
        EIContent.addToCreativeTab(ARCHWOOD_CABINET_ITEM);
    }

    /**
     * Only wraps the food in fresh properties; drinks go through drinkItem instead.
     */
    private static Item.Properties foodItem(FoodProperties food) {
        return new Item.Properties().m_41489_(food);
    }

    private static Item.Properties drinkItem() {
        // Both drinks take their properties from here, so changing the remainder item or the 16
        // affects MAGEBLOOM_TEA and SOURCE_SYRUP alike.
        return new Item.Properties().m_41495_(Items.f_42590_).m_41487_(16);
    }
}
