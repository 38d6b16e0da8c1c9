// Small working replacement for JEI's RecipeType (uid + recipe class).
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public record RecipeType<T>(ResourceLocation uid) {
    /**
     * recipeClass is ignored here, while JEI's RecipeType keeps and reports it.
     */
    public static <T> RecipeType<T> create(String namespace, String path, Class<? extends T> recipeClass) { return new RecipeType<>(new ResourceLocation(namespace, path)); }
    public ResourceLocation getUid() { return uid; }
}
