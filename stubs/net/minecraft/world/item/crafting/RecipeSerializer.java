// Stand-in for Minecraft's RecipeSerializer (host stand-in; JSON only, no network form).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<BlastingRecipe> f_44093_ = register("blasting", new AbstractCookingRecipe.Serializer<>(BlastingRecipe::new, 100));
    T m_6729_(ResourceLocation id, JsonObject json);

    private static <S extends RecipeSerializer<?>> S register(String path, S serializer) {
        ForgeRegistries.RECIPE_SERIALIZERS.register(new ResourceLocation("minecraft", path), serializer);
        return serializer;
    }
}
