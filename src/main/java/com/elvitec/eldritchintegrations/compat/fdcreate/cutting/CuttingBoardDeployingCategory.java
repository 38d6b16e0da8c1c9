/*
 * Describes to JEI how a cutting-board deploying recipe is shown: a fixed recipe type key, a blank
 * 150 by 44 background, an item icon chosen once at construction, and a translated title.
 * setRecipe places the processed item and the required held item as two input slots, then one
 * output slot per rollable result, adding a percentage tooltip line to each output whose chance is
 * below one.
 */
package com.elvitec.eldritchintegrations.compat.fdcreate.cutting;

import com.elvitec.eldritchintegrations.EldritchIntegrations;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * JEI category for cutting board deploying: the board's item and the deployer's held tool on the
 * left, every rollable result on the right.
 */
public final class CuttingBoardDeployingCategory implements IRecipeCategory<CuttingBoardDeployingRecipe> {
    public static final RecipeType<CuttingBoardDeployingRecipe> TYPE =
            RecipeType.create(EldritchIntegrations.MOD_ID, "cutting_board_deploying", CuttingBoardDeployingRecipe.class);

    private static final int WIDTH = 150;
    private static final int HEIGHT = 44;

    private final IDrawable background;
    private final IDrawable icon;

    public CuttingBoardDeployingCategory(IGuiHelper guiHelper) {
        // The blank drawable only sets the category's size; nothing is drawn behind the slots.
        this.background = guiHelper.createBlankDrawable(WIDTH, HEIGHT);
        // The deployer is the icon; without Create's item the cutting board stands in.
        Item deployer = ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("create", "deployer"));
        Item board = ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("farmersdelight", "cutting_board"));
        // The fallback runs from the deployer to the cutting board and finally to Items.f_41852_;
        // a deployer lookup giving null or Items.f_41852_ counts as missing, so the stack is never
        // built from a null item.
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(deployer != null && deployer != Items.f_41852_ ? deployer : board != null ? board : Items.f_41852_));
    }

    @Override
    public RecipeType<CuttingBoardDeployingRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("category.eldritch_integrations.cutting_board_deploying");
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    /**
     * Outputs sit in a row of 18-pixel slots; an output below a full chance gets a tooltip line
     * with its percentage.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, CuttingBoardDeployingRecipe recipe, IFocusGroup focuses) {
        // Both inputs share row y 14, 22 pixels apart; outputs start further right at x 78.
        builder.addSlot(RecipeIngredientRole.INPUT, 14, 14).addIngredients(recipe.getProcessedItem());
        builder.addSlot(RecipeIngredientRole.INPUT, 36, 14).addIngredients(recipe.getRequiredHeldItem());

        List<ProcessingOutput> outputs = recipe.getRollableResults();
        for (int i = 0; i < outputs.size(); i++) {
            ProcessingOutput output = outputs.get(i);
            // Each output lies 18 pixels right of the one before: the first at x 78, the third at
            // 78 + 2 × 18 = 114.
            var slot = builder.addSlot(RecipeIngredientRole.OUTPUT, 78 + i * 18, 14).addItemStack(output.getStack());
            if (output.getChance() < 1.0F) {
                // Math.round turns the chance into a whole percent, so 0.125 gives 12.5 and rounds
                // to 13; the string is computed once and captured by the tooltip callback.
                String percent = String.valueOf(Math.round(output.getChance() * 100.0F));
                slot.addTooltipCallback((view, tooltip) -> tooltip.add(
                        Component.m_237110_("category.eldritch_integrations.cutting_board_deploying.chance", percent)));
            }
        }
    }
}
