// Small working replacement for Create's ProcessingRecipeParams (what a ProcessingRecipe is built from).
package com.simibubi.create.content.processing.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;

public class ProcessingRecipeParams {
    final ResourceLocation id;
    NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
    NonNullList<ProcessingOutput> results = NonNullList.m_122779_();
    int processingDuration;
    HeatCondition requiredHeat = HeatCondition.NONE;
    public ProcessingRecipeParams(ResourceLocation id) { this.id = id; }
}
