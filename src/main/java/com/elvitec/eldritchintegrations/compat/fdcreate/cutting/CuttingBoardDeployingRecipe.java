/*
 * Wraps a Farmer's Delight cutting board recipe as a recipe with exactly two ingredients, the
 * processed item and then the required held tool, plus chance-based ProcessingOutput results under
 * a generated id. fromCuttingRecipes builds one wrapper per source recipe and keeps only those
 * that pass isValid. Matching, assembling, the String member, the serializer and the type all
 * defer to the source recipe. Matching also requires an accepted tool in slot 1 of the wrapper.
 */
package com.elvitec.eldritchintegrations.compat.fdcreate.cutting;

import com.elvitec.eldritchintegrations.core.EIContent;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.wrapper.RecipeWrapper;

import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;

public final class CuttingBoardDeployingRecipe implements Recipe<RecipeWrapper> {
    private static final String GENERATED_PREFIX = "compat/farmersdelight_create/generated/cutting_board_deploying/";

    private final CuttingBoardRecipe sourceRecipe;
    private final ResourceLocation id;
    private final NonNullList<Ingredient> ingredients;
    private final NonNullList<ProcessingOutput> outputs;

    public CuttingBoardDeployingRecipe(CuttingBoardRecipe sourceRecipe) {
        this.sourceRecipe = sourceRecipe;
        this.id = generatedId(sourceRecipe.m_6423_());
        this.ingredients = NonNullList.m_122779_();
        // Only the first source ingredient is kept, and Ingredient.f_43901_ is used when the
        // source has none; the getters rely on index 0 being the processed item and index 1 the
        // tool.
        this.ingredients.add(sourceRecipe.m_7527_().isEmpty()
                ? Ingredient.f_43901_
                : sourceRecipe.m_7527_().get(0));
        this.ingredients.add(sourceRecipe.getTool());
        this.outputs = convertOutputs(sourceRecipe);
    }

    public CuttingBoardRecipe getSourceRecipe() {
        return sourceRecipe;
    }

    public Ingredient getProcessedItem() {
        return ingredients.get(0);
    }

    public Ingredient getRequiredHeldItem() {
        return ingredients.get(1);
    }

    public NonNullList<ProcessingOutput> getRollableResults() {
        return outputs;
    }

    /**
     * Rejects the wrapper when m_43947_ holds for either ingredient or when no outputs survived
     * conversion.
     */
    public boolean isValid() {
        return !getProcessedItem().m_43947_()
                && !getRequiredHeldItem().m_43947_()
                && !outputs.isEmpty();
    }

    // Slot 1 of the wrapper holds the item in the deployer's hand.
    public boolean matches(RecipeWrapper inv, Level level) {
        // Because of the short-circuit order, slot 1 is read only after the source recipe matches
        // and m_6643_ exceeds 1.
        return sourceRecipe.matches(inv, level)
                && inv.m_6643_() > 1
                && getRequiredHeldItem().test(inv.m_8020_(1));
    }

    public ItemStack assemble(RecipeWrapper inv, RegistryAccess access) {
        return sourceRecipe.assemble(inv, access);
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts any width and height.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        // Reports only the first rollable output, or ItemStack.f_41583_ when there are none.
        if (outputs.isEmpty()) return ItemStack.f_41583_;
        return outputs.get(0).getStack().m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public String m_6076_() {
        return sourceRecipe.m_6076_();
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return sourceRecipe.m_7707_();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return sourceRecipe.m_6671_();
    }

    @Override
    public boolean m_5598_() {
        return true;
    }

    private static NonNullList<ProcessingOutput> convertOutputs(CuttingBoardRecipe recipe) {
        NonNullList<ProcessingOutput> converted = NonNullList.m_122779_();
        // Skips results whose stack reports m_41619_ or whose chance is zero or less, and caps the
        // chance at 1: a chance of 1.5 becomes 1.0 and 0.25 stays 0.25.
        for (ChanceResult result : recipe.getRollableResults()) {
            ItemStack stack = result.getStack();
            float chance = result.getChance();
            if (stack.m_41619_() || chance <= 0.0F) continue;
            converted.add(new ProcessingOutput(stack.m_41777_(), Math.min(1.0F, chance)));
        }
        return converted;
    }

    public static List<CuttingBoardDeployingRecipe> fromCuttingRecipes(List<CuttingBoardRecipe> recipes) {
        // Wrappers that fail isValid are dropped, so the list can be shorter than the input.
        return recipes.stream()
                .map(CuttingBoardDeployingRecipe::new)
                .filter(CuttingBoardDeployingRecipe::isValid)
                .toList();
    }

    /**
     * Puts the prefix before the source id's m_135827_ and m_135815_ values joined by a slash, so
     * values "a" and "b" give GENERATED_PREFIX + "a/b".
     */
    public static ResourceLocation generatedId(ResourceLocation sourceId) {
        return EIContent.id(GENERATED_PREFIX + sourceId.m_135827_() + "/" + sourceId.m_135815_());
    }

    @Override
    public ItemStack m_5874_(RecipeWrapper container, RegistryAccess access) {
        return assemble(container, access);
    }

    @Override
    public boolean m_5818_(RecipeWrapper container, Level level) {
        return matches(container, level);
    }
}
