/*
 * Hooks the recipe manager's reload so that, after the normal recipes are in place, recipes
 * generated for Create and Farmer's Delight are added to its two tables: one grouped by recipe
 * type and one keyed by recipe id. It acts only when the config switch is on and both mods are
 * loaded, and it swaps both tables for editable copies before handing them to the generator.
 */
package com.elvitec.eldritchintegrations.mixin;

import com.google.gson.JsonElement;
import com.elvitec.eldritchintegrations.compat.fdcreate.FDCreateRecipeCompat;
import com.elvitec.eldritchintegrations.core.EIConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.fml.ModList;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RecipeManager.class)
public abstract class RecipeManagerMixin {

    /**
     * Marked mutable so the final field can be reassigned to an editable copy in the reload hook;
     * the outer key is the recipe type and the inner key is the recipe id.
     */
    @Shadow @Final @Mutable
    private Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> f_44007_;

    /**
     * Flat table of recipes by id, reassigned together with the grouped table so that both can
     * receive the generated entries.
     */
    @Shadow @Final @Mutable
    private Map<ResourceLocation, Recipe<?>> f_199900_;

    // Runs at the end of every recipe reload so generated recipes are added to the fresh maps.
    @Inject(method = "apply", at = @At("RETURN"))
    private void eldritch_integrations$generateFarmerDelightCreateCompat(
            Map<ResourceLocation, JsonElement> jsonsByLocation,
            ResourceManager resourceManager,
            ProfilerFiller profiler,
            CallbackInfo ci
    ) {
        // The switch is read on every reload, so a changed setting applies from the next reload
        // on.
        if (!EIConfig.ENABLE_FARMERS_DELIGHT_CREATE_RECIPES.get()) return;

        // Both mod ids must be present; if either is missing the generator is skipped and the
        // loaded tables stay as they are.
        if (!ModList.get().isLoaded("create") || !ModList.get().isLoaded("farmersdelight")) return;

        // Copy into mutable maps before injecting the generated recipes.
        this.f_44007_ = new LinkedHashMap<>(this.f_44007_);
        // LinkedHashMap keeps the existing entries in their loaded order ahead of anything added.
        this.f_199900_ = new LinkedHashMap<>(this.f_199900_);
        // Gets the fields that were just reassigned, so whatever it adds lands in the tables the
        // manager keeps using.
        FDCreateRecipeCompat.injectGeneratedRecipes(this.f_44007_, this.f_199900_);
    }
}
