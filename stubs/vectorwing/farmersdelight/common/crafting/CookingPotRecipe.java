// Small working replacement for Farmer's Delight's CookingPotRecipe and its serializer.
package vectorwing.farmersdelight.common.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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

import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;
import vectorwing.farmersdelight.common.registry.ModRecipeSerializers;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

public class CookingPotRecipe implements Recipe<RecipeWrapper> {
    public static final int INPUT_SLOTS = 6;

    private final ResourceLocation id;
    private final String group;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack output;
    private final ItemStack container;
    private final int cookTime;

    public CookingPotRecipe(ResourceLocation id, String group, NonNullList<Ingredient> ingredients, ItemStack output, ItemStack container, int cookTime) {
        this.id = id;
        this.group = group;
        this.ingredients = ingredients;
        this.output = output;
        this.container = container;
        this.cookTime = cookTime;
    }

    public ItemStack getOutputContainer() {
        return container;
    }

    public int getCookTime() {
        return cookTime;
    }

    // The pot's input slots must hold exactly one item per ingredient, each matching a different ingredient.
    @Override
    public boolean m_5818_(RecipeWrapper inv, Level level) {
        List<ItemStack> items = new ArrayList<>();
        for (int slot = 0; slot < Math.min(INPUT_SLOTS, inv.m_6643_()); slot++) {
            if (!inv.m_8020_(slot).m_41619_()) {
                items.add(inv.m_8020_(slot));
            }
        }
        return items.size() == ingredients.size() && assign(0, items, new boolean[items.size()]);
    }

    private boolean assign(int ingredient, List<ItemStack> items, boolean[] used) {
        if (ingredient == ingredients.size()) {
            return true;
        }
        for (int i = 0; i < items.size(); i++) {
            if (!used[i] && ingredients.get(ingredient).test(items.get(i))) {
                used[i] = true;
                if (assign(ingredient + 1, items, used)) {
                    return true;
                }
                used[i] = false;
            }
        }
        return false;
    }

    @Override
    public ItemStack m_5874_(RecipeWrapper inv, RegistryAccess access) {
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return width * height >= ingredients.size();
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return output;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public String m_6076_() {
        return group;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.COOKING.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.COOKING.get();
    }

    // Reads "group", "ingredients", "result", "container" (optional) and "cookingtime" (default 200).
    public static class Serializer implements RecipeSerializer<CookingPotRecipe> {
        @Override
        public CookingPotRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = json.has("group") ? json.get("group").getAsString() : "";
            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            for (JsonElement element : json.getAsJsonArray("ingredients")) {
                Ingredient ingredient = Ingredient.m_43917_(element);
                if (!ingredient.m_43947_()) {
                    ingredients.add(ingredient);
                }
            }
            ItemStack output = ChanceResult.readStack(json.getAsJsonObject("result"));
            ItemStack container = json.has("container") ? ChanceResult.readStack(json.getAsJsonObject("container")) : ItemStack.f_41583_;
            int cookTime = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : 200;
            return new CookingPotRecipe(id, group, ingredients, output, container, cookTime);
        }
    }
}
