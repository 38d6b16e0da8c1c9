// Small working replacement for Create's ProcessingRecipeSerializer: reads ingredients, results, processingTime, heatRequirement.
package com.simibubi.create.content.processing.recipe;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class ProcessingRecipeSerializer<T extends ProcessingRecipe<?>> implements RecipeSerializer<T> {
    private final ProcessingRecipeBuilder.ProcessingRecipeFactory<T> factory;
    public ProcessingRecipeSerializer(ProcessingRecipeBuilder.ProcessingRecipeFactory<T> factory) { this.factory = factory; }

    /**
     * Treats every entry as an item ingredient or item result; Create's serializer also accepts
     * fluid entries in both arrays.
     */
    @Override
    public T m_6729_(ResourceLocation id, JsonObject json) {
        ProcessingRecipeParams params = new ProcessingRecipeParams(id);
        for (JsonElement element : json.getAsJsonArray("ingredients")) { params.ingredients.add(Ingredient.m_43917_(element)); }
        for (JsonElement element : json.getAsJsonArray("results")) { params.results.add(ProcessingOutput.deserialize(element.getAsJsonObject())); }
        if (json.has("processingTime")) { params.processingDuration = json.get("processingTime").getAsInt(); }
        if (json.has("heatRequirement")) { params.requiredHeat = HeatCondition.valueOf(json.get("heatRequirement").getAsString().toUpperCase(Locale.ROOT)); }
        return factory.create(params);
    }
}
