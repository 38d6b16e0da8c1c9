// Stand-in for a JEI recipe slot: records the role, position, items and tooltip callbacks a category set.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class RecordedSlot implements IRecipeSlotBuilder, IRecipeSlotView {
    private final RecipeIngredientRole role;
    private final int x;
    private final int y;
    private final List<ItemStack> items = new ArrayList<>();
    private final List<IRecipeSlotTooltipCallback> tooltipCallbacks = new ArrayList<>();

    public RecordedSlot(RecipeIngredientRole role, int x, int y) {
        this.role = role;
        this.x = x;
        this.y = y;
    }

    @Override
    public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
        return addItemStacks(Arrays.asList(ingredient.m_43908_()));
    }

    @Override
    public IRecipeSlotBuilder addItemStack(ItemStack stack) {
        items.add(stack);
        return this;
    }

    @Override
    public IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks) {
        items.addAll(stacks);
        return this;
    }

    @Override
    public IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback callback) {
        tooltipCallbacks.add(callback);
        return this;
    }

    @Override
    public RecipeIngredientRole getRole() {
        return role;
    }

    @Override
    public Stream<ItemStack> getItemStacks() {
        return items.stream();
    }

    public List<ItemStack> items() {
        return items;
    }

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }

    // The lines the slot's tooltip callbacks add, as JEI would show them on hover.
    public List<Component> tooltip() {
        List<Component> lines = new ArrayList<>();
        tooltipCallbacks.forEach(callback -> callback.onTooltip(this, lines));
        return lines;
    }
}
