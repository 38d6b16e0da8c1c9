// Small working replacement for Farmer's Delight's CookingPotRecipe and its JSON form.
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
import vectorwing.farmersdelight.FarmersDelight;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

public class CookingPotRecipe implements Recipe<RecipeWrapper> {
    private final ResourceLocation id;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack output;
    private final ItemStack container;
    private final int cookTime;

    public CookingPotRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, ItemStack output, ItemStack container, int cookTime) {
        this.id = id;
        this.ingredients = ingredients;
        this.output = output;
        this.container = container;
        this.cookTime = cookTime;
    }

    public static CookingPotRecipe fromJson(ResourceLocation id, JsonObject json) {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        for (JsonElement element : json.getAsJsonArray("ingredients")) { ingredients.add(Ingredient.m_43917_(element)); }
        ItemStack container = json.has("container") ? ChanceResult.readStack(json.getAsJsonObject("container")) : ItemStack.f_41583_;
        // No ingredient count is checked here, unlike Farmer's Delight, which rejects zero or more
        // than six ingredients. An empty array gives a recipe that m_5818_ matches only when every
        // slot is empty.
        return new CookingPotRecipe(id, ingredients, ChanceResult.readStack(json.getAsJsonObject("result")), container, json.has("cookingtime") ? json.get("cookingtime").getAsInt() : 200);
    }

    public ItemStack getOutputContainer() { return container; }
    public int getCookTime() { return cookTime; }

    @Override
    public boolean m_5818_(RecipeWrapper inv, Level level) {
        List<ItemStack> items = new ArrayList<>();
        for (int slot = 0; slot < inv.m_6643_(); slot++) {
            if (!inv.m_8020_(slot).m_41619_()) { items.add(inv.m_8020_(slot)); }
        }
        for (Ingredient ingredient : ingredients) {
            // Each ingredient greedily takes the first item it accepts, where Farmer's Delight
            // searches for a full matching. For example, ingredients "apple or bread" then "apple"
            // against items [apple, bread]: the first takes the apple, the second finds none, so
            // this returns false.
            if (!items.remove(items.stream().filter(ingredient).findFirst().orElse(null))) { return false; }
        }
        return items.isEmpty();
    }

    @Override
    public ItemStack m_5874_(RecipeWrapper inv, RegistryAccess access) { return output.m_41777_(); }
    @Override
    public boolean m_8004_(int width, int height) { return true; }
    @Override
    public ItemStack m_8043_(RegistryAccess access) { return output; }
    @Override
    public ResourceLocation m_6423_() { return id; }
    @Override
    public NonNullList<Ingredient> m_7527_() { return ingredients; }
    @Override
    public RecipeSerializer<?> m_7707_() { return FarmersDelight.COOKING.get(); }
    @Override
    public RecipeType<?> m_6671_() { return ModRecipeTypes.COOKING.get(); }
}
