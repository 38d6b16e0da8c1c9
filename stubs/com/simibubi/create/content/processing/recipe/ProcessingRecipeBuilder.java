// Small working replacement for Create's ProcessingRecipeBuilder.
package com.simibubi.create.content.processing.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class ProcessingRecipeBuilder<T extends ProcessingRecipe<?>> {
    private final ProcessingRecipeFactory<T> factory;
    private final ProcessingRecipeParams params;

    public ProcessingRecipeBuilder(ProcessingRecipeFactory<T> factory, ResourceLocation id) {
        this.factory = factory;
        this.params = new ProcessingRecipeParams(id);
    }

    public ProcessingRecipeBuilder<T> withItemIngredients(NonNullList<Ingredient> ingredients) {
        params.ingredients = ingredients;
        return this;
    }

    /**
     * Appends to the results, so repeated calls add outputs; Create's version replaces the whole
     * output list with this one stack.
     */
    public ProcessingRecipeBuilder<T> withSingleItemOutput(ItemStack output) {
        params.results.add(new ProcessingOutput(output, 1));
        return this;
    }

    public ProcessingRecipeBuilder<T> duration(int ticks) {
        params.processingDuration = ticks;
        return this;
    }

    public ProcessingRecipeBuilder<T> requiresHeat(HeatCondition condition) {
        params.requiredHeat = condition;
        return this;
    }

    public T build() { return factory.create(params); }

    public interface ProcessingRecipeFactory<T extends ProcessingRecipe<?>> {
        T create(ProcessingRecipeParams params);
    }
}
