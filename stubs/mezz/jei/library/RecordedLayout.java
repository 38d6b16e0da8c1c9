// Stand-in for a JEI recipe layout: records the slots a category's setRecipe added.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.recipe.RecipeIngredientRole;

public class RecordedLayout implements IRecipeLayoutBuilder {
    private final Object recipe;
    private final List<RecordedSlot> slots = new ArrayList<>();

    public RecordedLayout(Object recipe) {
        this.recipe = recipe;
    }

    @Override
    public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
        RecordedSlot slot = new RecordedSlot(role, x, y);
        slots.add(slot);
        return slot;
    }

    public Object recipe() {
        return recipe;
    }

    public List<RecordedSlot> slots() {
        return slots;
    }

    public List<RecordedSlot> slots(RecipeIngredientRole role) {
        return slots.stream().filter(slot -> slot.getRole() == role).toList();
    }
}
