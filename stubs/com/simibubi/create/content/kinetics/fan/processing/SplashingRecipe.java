// Small working replacement for Create's SplashingRecipe (fan processing).
package com.simibubi.create.content.kinetics.fan.processing;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class SplashingRecipe extends ProcessingRecipe<SplashingRecipe.SplashingWrapper> {
    public SplashingRecipe(ProcessingRecipeParams params) { super(AllRecipeTypes.SPLASHING, params); }

    public static class SplashingWrapper extends RecipeWrapper {
        public SplashingWrapper() { super(new ItemStackHandler(1)); }
    }
}
