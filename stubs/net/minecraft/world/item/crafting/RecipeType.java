// Stand-in for Minecraft's RecipeType (host stand-in; vanilla types register themselves).
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<BlastingRecipe> f_44109_ = register("blasting");

    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) {
        String name = id.toString();
        return new RecipeType<>() {
            @Override public String toString() { return name; }
        };
    }

    private static <T extends Recipe<?>> RecipeType<T> register(String path) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        RecipeType<T> type = simple(id);
        ForgeRegistries.RECIPE_TYPES.register(id, type);
        return type;
    }
}
