/*
 * Adds Create heated-mixing recipes, converted from Farmer's Delight cooking pot recipes, into
 * recipe maps supplied by the caller and keyed by type and by name. The entry point returns early
 * unless the config flag is on and both mods are loaded. It then converts each cooking pot recipe
 * and skips any conversion that returns null or whose generated id already exists. Both maps are
 * changed in place: byName receives each new recipe directly, while the mixing recipes are
 * gathered in a copy that replaces the byType entry only when at least one recipe was added.
 */
package com.elvitec.eldritchintegrations.compat.fdcreate;

import com.elvitec.eldritchintegrations.EldritchIntegrations;
import com.elvitec.eldritchintegrations.core.EIConfig;
import com.elvitec.eldritchintegrations.core.EIContent;
import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.kinetics.mixer.MixingRecipe;
import com.simibubi.create.content.processing.recipe.HeatCondition;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.fml.ModList;

import vectorwing.farmersdelight.common.crafting.CookingPotRecipe;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

public final class FDCreateRecipeCompat {
    private static final String GENERATED_HEATED_MIXING_PREFIX = "compat/farmersdelight_create/generated/heated_mixing/";

    private FDCreateRecipeCompat() {}

    public static void injectGeneratedRecipes(Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> byType,
                                              Map<ResourceLocation, Recipe<?>> byName) {
        if (!EIConfig.ENABLE_FARMERS_DELIGHT_CREATE_RECIPES.get()) return;
        if (!ModList.get().isLoaded("create")) return;
        if (!ModList.get().isLoaded("farmersdelight")) return;

        int heatedMixing = injectCookingPotRecipesAsHeatedMixing(byType, byName);

        // Logs only when something was added and debug logging is enabled.
        if (heatedMixing > 0 && EIConfig.DEBUG_LOGGING.get()) {
            EldritchIntegrations.LOGGER.info(
                    "Generated Farmer's Delight/Create compat recipes: heated mixing={}",
                    heatedMixing);
        }
    }

    private static int injectCookingPotRecipesAsHeatedMixing(Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> byType,
                                                             Map<ResourceLocation, Recipe<?>> byName) {
        RecipeType<?> cookingType = ModRecipeTypes.COOKING.get();
        Map<ResourceLocation, Recipe<?>> cooking = byType.get(cookingType);
        // With no cooking recipes there is nothing to convert, and neither map is touched.
        if (cooking == null || cooking.isEmpty()) return 0;

        RecipeType<?> mixingType = AllRecipeTypes.MIXING.getType();
        // Copies the existing mixing recipes into a writable map that keeps their order; the
        // Map.of() fallback used when there are none cannot be written to.
        Map<ResourceLocation, Recipe<?>> mixing = new LinkedHashMap<>(byType.getOrDefault(mixingType, Map.of()));
        int added = 0;

        for (Recipe<?> recipe : cooking.values()) {
            // Entries of the cooking type that are not CookingPotRecipe instances are ignored.
            if (!(recipe instanceof CookingPotRecipe cookingRecipe)) continue;

            MixingRecipe converted = convertCookingPotRecipe(cookingRecipe);
            if (converted == null) continue;

            ResourceLocation id = converted.m_6423_();
            // Skips ids already present so an existing recipe is never overwritten, for example
            // when injection runs twice over the same maps.
            if (byName.containsKey(id) || mixing.containsKey(id)) continue;

            mixing.put(id, converted);
            byName.put(id, converted);
            added++;
        }

        // Leaves the byType entry as it was when nothing was added.
        if (added > 0) byType.put(mixingType, mixing);
        return added;
    }

    private static MixingRecipe convertCookingPotRecipe(CookingPotRecipe recipe) {
        ResourceLocation sourceId = recipe.m_6423_();
        ResourceLocation newId = generatedId(GENERATED_HEATED_MIXING_PREFIX, sourceId);

        NonNullList<Ingredient> mixingIngredients = NonNullList.m_122779_();
        // Keeps the source ingredients in their order and drops any for which m_43947_ reports
        // true.
        for (Ingredient ingredient : recipe.m_7527_()) {
            if (ingredient.m_43947_()) continue;
            mixingIngredients.add(ingredient);
        }

        // The cooking pot's serving container becomes an extra mixing ingredient.
        ItemStack container = recipe.getOutputContainer();
        if (!container.m_41619_()) {
            mixingIngredients.add(Ingredient.m_43929_(container.m_41720_()));
        }

        // A recipe left with no ingredients returns null, which the caller skips.
        if (mixingIngredients.isEmpty()) return null;

        ItemStack output = recipe.m_8043_(RegistryAccess.f_243945_).m_41777_();
        if (output.m_41619_()) return null;

        // Duration is the cook time raised to at least 100: a cook time of 200 stays 200, and 40
        // becomes 100.
        return (MixingRecipe) new ProcessingRecipeBuilder<>(MixingRecipe::new, newId)
                .withItemIngredients(mixingIngredients)
                .withSingleItemOutput(output)
                .duration(Math.max(100, recipe.getCookTime()))
                .requiresHeat(HeatCondition.HEATED)
                .build();
    }

    /**
     * Puts the prefix before the source id's m_135827_ and m_135815_ values joined by a slash, so
     * values "a" and "b" give prefix + "a/b".
     */
    private static ResourceLocation generatedId(String prefix, ResourceLocation sourceId) {
        return EIContent.id(prefix + sourceId.m_135827_() + "/" + sourceId.m_135815_());
    }
}
