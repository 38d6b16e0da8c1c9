// Small working replacement for Create's ProcessingRecipe.
package com.simibubi.create.content.processing.recipe;

import com.simibubi.create.AllRecipeTypes;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * Holds no fluid ingredients or results and runs none of Create's checks on ingredient and result
 * counts.
 */
public abstract class ProcessingRecipe<C extends Container> implements Recipe<C> {
    protected final ProcessingRecipeParams params;
    private final AllRecipeTypes typeInfo;

    protected ProcessingRecipe(AllRecipeTypes typeInfo, ProcessingRecipeParams params) {
        this.typeInfo = typeInfo;
        this.params = params;
    }

    public List<ItemStack> rollResults() {
        List<ItemStack> rolled = new ArrayList<>();
        for (ProcessingOutput output : params.results) {
            ItemStack stack = output.rollOutput();
            if (!stack.m_41619_()) { rolled.add(stack); }
        }
        return rolled;
    }

    public int getProcessingDuration() { return params.processingDuration; }
    public HeatCondition getRequiredHeat() { return params.requiredHeat; }
    /**
     * Tests only slot 0 against the first ingredient; in Create each recipe type supplies its own
     * matching.
     */
    @Override
    public boolean m_5818_(C inv, Level level) { return !params.ingredients.isEmpty() && params.ingredients.get(0).test(inv.m_8020_(0)); }
    @Override
    public ItemStack m_5874_(C inv, RegistryAccess access) { return m_8043_(access); }
    @Override
    public boolean m_8004_(int width, int height) { return true; }
    @Override
    public ItemStack m_8043_(RegistryAccess access) { return params.results.isEmpty() ? ItemStack.f_41583_ : params.results.get(0).getStack().m_41777_(); }
    @Override
    public NonNullList<Ingredient> m_7527_() { return params.ingredients; }
    @Override
    public ResourceLocation m_6423_() { return params.id; }
    @Override
    public RecipeSerializer<?> m_7707_() { return typeInfo.getSerializer(); }
    @Override
    public RecipeType<?> m_6671_() { return typeInfo.getType(); }
}
