// Small working replacement for Create's HauntingRecipe (fan processing).
package com.simibubi.create.content.kinetics.fan.processing;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class HauntingRecipe extends ProcessingRecipe<HauntingRecipe.HauntingWrapper> {
    public HauntingRecipe(ProcessingRecipeParams params) { super(AllRecipeTypes.HAUNTING, params); }

    public static class HauntingWrapper extends RecipeWrapper {
        public HauntingWrapper() { super(new ItemStackHandler(1)); }
    }
}
