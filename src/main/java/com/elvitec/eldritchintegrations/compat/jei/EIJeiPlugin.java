/*
 * Connects the mod to JEI. It registers a category that shows Farmer's Delight cutting board
 * recipes as done by a Create deployer, fills that category with converted cutting recipes, and
 * attaches catalyst items to it and to four Create processing categories. registerCategories,
 * registerRecipes and the deployer catalysts all share the isCuttingBoardDeployingEnabled gate, so
 * recipes and catalysts go to the new category only when it was registered. Each catalyst item is
 * looked up by id and left out when it is not registered.
 */
package com.elvitec.eldritchintegrations.compat.jei;

import com.elvitec.eldritchintegrations.EldritchIntegrations;
import com.elvitec.eldritchintegrations.compat.fdcreate.cutting.CuttingBoardDeployingCategory;
import com.elvitec.eldritchintegrations.compat.fdcreate.cutting.CuttingBoardDeployingRecipe;
import com.elvitec.eldritchintegrations.core.EIConfig;
import com.elvitec.eldritchintegrations.core.EIContent;
import com.simibubi.create.content.kinetics.fan.processing.HauntingRecipe;
import com.simibubi.create.content.kinetics.fan.processing.SplashingRecipe;
import com.simibubi.create.content.kinetics.press.PressingRecipe;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

@JeiPlugin
public final class EIJeiPlugin implements IModPlugin
{
    /**
     * These types are built from Create's namespace, path and recipe class, so their uids match
     * the Create categories. Each of pressing, washing, blasting and haunting gets one glyph
     * catalyst below.
     */
    private static final RecipeType<PressingRecipe> CREATE_PRESSING =
            RecipeType.create("create", "pressing", PressingRecipe.class);
    private static final RecipeType<SplashingRecipe> CREATE_FAN_WASHING =
            RecipeType.create("create", "fan_washing", SplashingRecipe.class);
    private static final RecipeType<AbstractCookingRecipe> CREATE_FAN_BLASTING =
            RecipeType.create("create", "fan_blasting", AbstractCookingRecipe.class);
    private static final RecipeType<HauntingRecipe> CREATE_FAN_HAUNTING =
            RecipeType.create("create", "fan_haunting", HauntingRecipe.class);

    @Override
    public ResourceLocation getPluginUid()
    {
        return EIContent.id("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration)
    {
        // Returning here leaves CuttingBoardDeployingCategory.TYPE unregistered. That is why
        // registerRecipes and registerRecipeCatalysts test the same gate before they use that
        // type.
        if (!isCuttingBoardDeployingEnabled())
        {
            return;
        }

        registration.addRecipeCategories(new CuttingBoardDeployingCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration)
    {
        if (!isCuttingBoardDeployingEnabled())
        {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // When the field checked here is null, the recipe manager can't be reached, so the
        // category is left without recipes and nothing fails.
        if (minecraft.f_91073_ == null)
        {
            return;
        }

        // Every recipe of Farmer's Delight's cutting type is read and then turned by
        // CuttingBoardDeployingRecipe.fromCuttingRecipes into entries for the deploying category.
        List<CuttingBoardRecipe> cuttingRecipes = minecraft.f_91073_.m_7465_().m_44013_(ModRecipeTypes.CUTTING.get());
        registration.addRecipes(CuttingBoardDeployingCategory.TYPE, CuttingBoardDeployingRecipe.fromCuttingRecipes(cuttingRecipes));
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration)
    {
        // The glyph catalysts are not behind the cutting board gate. Each one is attached only if
        // its item is registered.
        addCatalyst(registration, EIContent.id("glyph_pressing"), CREATE_PRESSING);
        addCatalyst(registration, EIContent.id("glyph_washing"), CREATE_FAN_WASHING);
        addCatalyst(registration, EIContent.id("glyph_blasting"), CREATE_FAN_BLASTING);
        addCatalyst(registration, EIContent.id("glyph_haunting"), CREATE_FAN_HAUNTING);

        if (isCuttingBoardDeployingEnabled())
        {
            // The deployer and the cutting board both mark the deploying category, so looking up
            // either item shows the converted recipes.
            addCatalyst(registration, ResourceLocation.fromNamespaceAndPath("create", "deployer"), CuttingBoardDeployingCategory.TYPE);
            addCatalyst(registration, ResourceLocation.fromNamespaceAndPath("farmersdelight", "cutting_board"), CuttingBoardDeployingCategory.TYPE);
        }
    }

    private static boolean isCuttingBoardDeployingEnabled()
    {
        // Both config switches must be on and both mods must be loaded. If either mod is absent,
        // the category, its recipes and its catalysts are all left out.
        return EIConfig.ENABLE_CUTTING_BOARD_DEPLOYING_JEI.get()
                && EIConfig.ENABLE_CUTTING_BOARD_DEPLOYER_COMPAT.get()
                && ModList.get().isLoaded("create")
                && ModList.get().isLoaded("farmersdelight");
    }

    private static void addCatalyst(IRecipeCatalystRegistration registration, ResourceLocation itemId, RecipeType<?> recipeType)
    {
        Item item = ForgeRegistries.ITEMS.getValue(itemId);
        // An unknown id answers air, so air is skipped as unregistered too.
        if (item == null || item == Items.f_41852_)
        {
            // The log names the item id and the category uid, and no catalyst stack is built for a
            // missing item.
            EldritchIntegrations.LOGGER.debug("Skipping JEI catalyst {} for {} because the item is not registered.", itemId, recipeType.getUid());
            return;
        }

        registration.addRecipeCatalyst(new ItemStack(item), recipeType);
    }
}
