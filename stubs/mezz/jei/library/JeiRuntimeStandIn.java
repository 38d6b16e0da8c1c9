// Small working replacement for JEI's plugin loading: runs plugins and records categories, recipes, catalysts and layouts.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.world.item.ItemStack;

public final class JeiRuntimeStandIn {
    private static JeiRuntimeStandIn last;

    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<RecordedLayout>> layouts = new LinkedHashMap<>();
    private final IGuiHelper guiHelper = new GuiHelper();
    private final IJeiHelpers jeiHelpers = () -> guiHelper;

    // Instantiates the named classes annotated @JeiPlugin (JEI finds them by annotation scan on a real client).
    public static JeiRuntimeStandIn runClasses(ClassLoader loader, String... classNames) throws ReflectiveOperationException {
        List<IModPlugin> plugins = new ArrayList<>();
        for (String name : classNames) {
            Class<?> type = Class.forName(name, true, loader);
            if (type.isAnnotationPresent(JeiPlugin.class)) {
                plugins.add((IModPlugin) type.getDeclaredConstructor().newInstance());
            }
        }
        return run(plugins);
    }

    // Same order as JEI: every plugin's categories, then recipes, then catalysts; then lays out every recipe.
    public static JeiRuntimeStandIn run(List<IModPlugin> plugins) {
        JeiRuntimeStandIn runtime = new JeiRuntimeStandIn();
        IRecipeCategoryRegistration categoryRegistration = new IRecipeCategoryRegistration() {
            @Override
            public void addRecipeCategories(IRecipeCategory<?>... added) {
                for (IRecipeCategory<?> category : added) {
                    if (runtime.categories.putIfAbsent(category.getRecipeType(), category) != null) {
                        throw new IllegalArgumentException("Duplicate JEI recipe category " + category.getRecipeType());
                    }
                }
            }

            @Override
            public IJeiHelpers getJeiHelpers() {
                return runtime.jeiHelpers;
            }
        };
        IRecipeRegistration recipeRegistration = new IRecipeRegistration() {
            @Override
            public <T> void addRecipes(RecipeType<T> type, List<T> added) {
                runtime.recipes.computeIfAbsent(type, key -> new ArrayList<>()).addAll(added);
            }
        };
        IRecipeCatalystRegistration catalystRegistration = (catalyst, types) -> {
            for (RecipeType<?> type : types) {
                runtime.catalysts.computeIfAbsent(type, key -> new ArrayList<>()).add(catalyst);
            }
        };
        plugins.forEach(plugin -> plugin.registerCategories(categoryRegistration));
        plugins.forEach(plugin -> plugin.registerRecipes(recipeRegistration));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(catalystRegistration));
        runtime.recipes.forEach((type, list) -> list.forEach(recipe -> runtime.layOut(type, recipe)));
        last = runtime;
        return runtime;
    }

    @SuppressWarnings("unchecked")
    private <T> void layOut(RecipeType<?> type, Object recipe) {
        IRecipeCategory<T> category = (IRecipeCategory<T>) categories.get(type);
        if (category == null) {
            return;
        }
        RecordedLayout layout = new RecordedLayout(recipe);
        IFocusGroup noFocus = () -> true;
        category.setRecipe(layout, (T) recipe, noFocus);
        layouts.computeIfAbsent(type, key -> new ArrayList<>()).add(layout);
    }

    public static JeiRuntimeStandIn last() {
        return last;
    }

    public Map<RecipeType<?>, IRecipeCategory<?>> categories() {
        return categories;
    }

    public List<Object> recipes(RecipeType<?> type) {
        return recipes.getOrDefault(type, List.of());
    }

    public List<ItemStack> catalysts(RecipeType<?> type) {
        return catalysts.getOrDefault(type, List.of());
    }

    public Map<RecipeType<?>, List<ItemStack>> catalysts() {
        return catalysts;
    }

    public List<RecordedLayout> layouts(RecipeType<?> type) {
        return layouts.getOrDefault(type, List.of());
    }

    public IJeiHelpers jeiHelpers() {
        return jeiHelpers;
    }

    public record Drawable(String kind, ItemStack stack, int width, int height) implements IDrawable {
        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }
    }

    private static final class GuiHelper implements IGuiHelper {
        @Override
        public IDrawable createDrawableItemStack(ItemStack stack) {
            return new Drawable("item", stack, 16, 16);
        }

        @Override
        public IDrawable createBlankDrawable(int width, int height) {
            return new Drawable("blank", ItemStack.f_41583_, width, height);
        }
    }
}
