// Small working replacement for Create's ProcessingRecipeSerializer: reads ingredients, results, processingTime, heatRequirement.
package com.simibubi.create.content.processing.recipe;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class ProcessingRecipeSerializer<T extends ProcessingRecipe<?>> implements RecipeSerializer<T> {
    private final ProcessingRecipeBuilder.ProcessingRecipeFactory<T> factory;

    public ProcessingRecipeSerializer(ProcessingRecipeBuilder.ProcessingRecipeFactory<T> factory) {
        this.factory = factory;
    }

    @Override
    public T m_6729_(ResourceLocation id, JsonObject json) {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        for (JsonElement element : json.getAsJsonArray("ingredients")) {
            ingredients.add(Ingredient.m_43917_(element));
        }
        NonNullList<ProcessingOutput> results = NonNullList.m_122779_();
        for (JsonElement element : json.getAsJsonArray("results")) {
            results.add(ProcessingOutput.deserialize(element));
        }
        ProcessingRecipeBuilder<T> builder = new ProcessingRecipeBuilder<>(factory, id)
                .withItemIngredients(ingredients)
                .withItemOutputs(results);
        if (json.has("processingTime")) {
            builder.duration(json.get("processingTime").getAsInt());
        }
        if (json.has("heatRequirement")) {
            builder.requiresHeat(HeatCondition.deserialize(json.get("heatRequirement").getAsString()));
        }
        return builder.build();
    }
}
