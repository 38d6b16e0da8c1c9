// Small working replacement for Create's PressingRecipe.
package com.simibubi.create.content.kinetics.press;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class PressingRecipe extends ProcessingRecipe<RecipeWrapper> {
    public PressingRecipe(ProcessingRecipeParams params) { super(AllRecipeTypes.PRESSING, params); }
}
