// Small working replacement for Create's MixingRecipe: every ingredient needs its own item of the inventory.
package com.simibubi.create.content.kinetics.mixer;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MixingRecipe extends ProcessingRecipe<Container> {
    public MixingRecipe(ProcessingRecipeParams params) {
        super(AllRecipeTypes.MIXING, params);
    }

    @Override
    public boolean m_5818_(Container inv, Level level) {
        List<ItemStack> items = new ArrayList<>();
        for (int slot = 0; slot < inv.m_6643_(); slot++) {
            if (!inv.m_8020_(slot).m_41619_()) {
                items.add(inv.m_8020_(slot));
            }
        }
        return !ingredients.isEmpty() && assign(0, items, new boolean[items.size()]);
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
}
