// Small working replacement for Farmer's Delight's ModItems: a few of its items (meal, drink, feast, tool, crop).
package vectorwing.farmersdelight.common.registry;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import vectorwing.farmersdelight.FarmersDelight;
import vectorwing.farmersdelight.common.item.DrinkableItem;
import vectorwing.farmersdelight.common.item.KnifeItem;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, FarmersDelight.MODID);

    public static final RegistryObject<Item> CUTTING_BOARD = ITEMS.register("cutting_board", () -> new BlockItem(ModBlocks.CUTTING_BOARD.get(), new Item.Properties()));
    public static final RegistryObject<Item> COOKING_POT = ITEMS.register("cooking_pot", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> RICE = ITEMS.register("rice", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BEEF_STEW = ITEMS.register("beef_stew", () -> new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(12).m_38758_(0.8F).m_38767_())
            .m_41495_(Items.BOWL).m_41487_(16)));
    public static final RegistryObject<Item> APPLE_CIDER = ITEMS.register("apple_cider", () -> new DrinkableItem(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38765_().m_38767_())
            .m_41495_(Items.f_42590_).m_41487_(16), false, true));
    public static final RegistryObject<Item> ROAST_CHICKEN_BLOCK = ITEMS.register("roast_chicken_block", () -> new BlockItem(ModBlocks.ROAST_CHICKEN_BLOCK.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> IRON_KNIFE = ITEMS.register("iron_knife", () -> new KnifeItem(
            new ForgeTier(2, 250, 6.0F, 2.0F, 14, BlockTags.f_144285_, () -> Ingredient.m_43929_(Items.IRON_INGOT)), 0.5F, -2.0F, new Item.Properties()));

    private ModItems() {
    }
}
