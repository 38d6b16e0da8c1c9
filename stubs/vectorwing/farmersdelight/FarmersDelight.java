// Small working replacement for Farmer's Delight's main class: registers the cutting board, a meal, a drink, a feast, rice, the recipe types and serializers.
package vectorwing.farmersdelight;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import vectorwing.farmersdelight.common.block.CuttingBoardBlock;
import vectorwing.farmersdelight.common.block.entity.CuttingBoardBlockEntity;
import vectorwing.farmersdelight.common.crafting.CookingPotRecipe;
import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.item.DrinkableItem;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

public final class FarmersDelight {
    public static final String MODID = "farmersdelight";
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    private static final DeferredRegister<BlockEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);
    private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MODID);
    public static final RegistryObject<Block> CUTTING_BOARD = BLOCKS.register("cutting_board", () -> new CuttingBoardBlock(Properties.m_284310_()));
    /**
     * This is a plain Block here. The roast chicken in Farmer's Delight is a feast block served in
     * portions.
     */
    public static final RegistryObject<Block> ROAST_CHICKEN_BLOCK = BLOCKS.register("roast_chicken_block", () -> new Block(Properties.m_284310_()));
    public static final RegistryObject<BlockEntityType<CuttingBoardBlockEntity>> CUTTING_BOARD_BE = TILES.register("cutting_board",
            () -> BlockEntityType.Builder.m_155273_(CuttingBoardBlockEntity::new, CUTTING_BOARD.get()).m_58966_(null));
    public static final RegistryObject<RecipeSerializer<CookingPotRecipe>> COOKING = SERIALIZERS.register("cooking", () -> CookingPotRecipe::fromJson);
    public static final RegistryObject<RecipeSerializer<CuttingBoardRecipe>> CUTTING = SERIALIZERS.register("cutting", () -> CuttingBoardRecipe::fromJson);

    static {
        ITEMS.register("cutting_board", () -> new BlockItem(CUTTING_BOARD.get(), new Item.Properties()));
        ITEMS.register("rice", () -> new Item(new Item.Properties()));
        // The stew has no effect here. The beef stew in Farmer's Delight also grants Comfort.
        ITEMS.register("beef_stew", () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(12).m_38758_(0.8F).m_38767_()).m_41495_(Items.BOWL).m_41487_(16)));
        ITEMS.register("apple_cider", () -> new DrinkableItem(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38765_().m_38767_()).m_41495_(Items.f_42590_).m_41487_(16), false, true));
        ITEMS.register("roast_chicken_block", () -> new BlockItem(ROAST_CHICKEN_BLOCK.get(), new Item.Properties().m_41487_(1)));
    }

    private FarmersDelight() { }

    public static void bootstrap(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        TILES.register(modBus);
        SERIALIZERS.register(modBus);
        ModRecipeTypes.RECIPE_TYPES.register(modBus);
    }
}
