// Small working replacement for Farmer's Delight's ModRecipeTypes (farmersdelight:cooking, farmersdelight:cutting).
package vectorwing.farmersdelight.common.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import vectorwing.farmersdelight.FarmersDelight;
import vectorwing.farmersdelight.common.crafting.CookingPotRecipe;
import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;

public final class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, FarmersDelight.MODID);
    public static final RegistryObject<RecipeType<CookingPotRecipe>> COOKING = register("cooking");
    public static final RegistryObject<RecipeType<CuttingBoardRecipe>> CUTTING = register("cutting");
    private static <T extends Recipe<?>> RegistryObject<RecipeType<T>> register(String name) { return RECIPE_TYPES.register(name, () -> RecipeType.simple(new ResourceLocation(FarmersDelight.MODID, name))); }
}
