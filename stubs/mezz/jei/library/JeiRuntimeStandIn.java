// Small working replacement for JEI's plugin loading: runs plugins and records categories, recipes, catalysts and layouts.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Replays the plugin phases in JEI's order, then at once lays out each recipe whose type has a
 * category, whereas JEI builds a layout only when a recipe is shown.
 */
public final class JeiRuntimeStandIn implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Layout>> layouts = new LinkedHashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static JeiRuntimeStandIn run(List<IModPlugin> plugins) {
        JeiRuntimeStandIn runtime = new JeiRuntimeStandIn();
        plugins.forEach(plugin -> plugin.registerCategories(runtime));
        plugins.forEach(plugin -> plugin.registerRecipes(runtime));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(runtime));
        runtime.recipes.forEach((type, list) -> list.forEach(recipe -> {
            IRecipeCategory category = runtime.categories.get(type);
            if (category == null) { return; }
            Layout layout = new Layout(new ArrayList<>());
            category.setRecipe(layout, recipe, () -> true);
            runtime.layouts.computeIfAbsent(type, key -> new ArrayList<>()).add(layout);
        }));
        return runtime;
    }

    public Map<RecipeType<?>, IRecipeCategory<?>> categories() { return categories; }
    public List<Object> recipes(RecipeType<?> type) { return recipes.getOrDefault(type, List.of()); }
    public List<ItemStack> catalysts(RecipeType<?> type) { return catalysts.getOrDefault(type, List.of()); }
    public List<Layout> layouts(RecipeType<?> type) { return layouts.getOrDefault(type, List.of()); }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) { categories.put(category.getRecipeType(), category); }
    }

    @Override
    public IJeiHelpers getJeiHelpers() { return this; }
    @Override
    public IGuiHelper getGuiHelper() { return this; }
    @Override
    public <T> void addRecipes(RecipeType<T> type, List<T> added) { recipes.computeIfAbsent(type, key -> new ArrayList<>()).addAll(added); }

    @Override
    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types) {
        if (catalyst.m_41619_()) throw new IllegalArgumentException("Empty catalyst for " + List.of(types));
        for (RecipeType<?> type : types) { catalysts.computeIfAbsent(type, key -> new ArrayList<>()).add(catalyst); }
    }

    @Override
    public IDrawable createDrawableItemStack(ItemStack stack) { return new Drawable(); }
    @Override
    public IDrawable createBlankDrawable(int width, int height) { return new Drawable(); }

    public record Drawable() implements IDrawable {
    }

    public record Layout(List<Slot> slots) implements IRecipeLayoutBuilder {
        @Override
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            Slot slot = new Slot(role, new ArrayList<>(), new ArrayList<>());
            slots.add(slot);
            return slot;
        }
    }

    public record Slot(RecipeIngredientRole role, List<ItemStack> items, List<IRecipeSlotTooltipCallback> callbacks) implements IRecipeSlotBuilder, IRecipeSlotView {
        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            items.addAll(Arrays.asList(ingredient.m_43908_()));
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            items.add(stack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback callback) {
            callbacks.add(callback);
            return this;
        }

        /**
         * Lines start empty, so callbacks do not receive the ingredient's own tooltip lines as
         * they do in JEI.
         */
        public List<Component> tooltip() {
            List<Component> lines = new ArrayList<>();
            callbacks.forEach(callback -> callback.onTooltip(this, lines));
            return lines;
        }
    }
}
