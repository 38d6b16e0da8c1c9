// Small working replacement for Create's MixingRecipe: every ingredient takes its own item of the inventory.
package com.simibubi.create.content.kinetics.mixer;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class MixingRecipe extends ProcessingRecipe<Container> {
    public MixingRecipe(ProcessingRecipeParams params) { super(AllRecipeTypes.MIXING, params); }

    /**
     * Each ingredient claims one distinct slot's stack and counts are ignored; Create's
     * MixingRecipe is a basin recipe that also weighs fluids and heat.
     */
    @Override
    public boolean m_5818_(Container inv, Level level) {
        List<ItemStack> items = new ArrayList<>();
        for (int slot = 0; slot < inv.m_6643_(); slot++) { items.add(inv.m_8020_(slot)); }
        for (Ingredient ingredient : m_7527_()) {
            ItemStack match = items.stream().filter(ingredient).findFirst().orElse(null);
            if (match == null) { return false; }
            items.remove(match);
        }
        return !m_7527_().isEmpty();
    }
}
