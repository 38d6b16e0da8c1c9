// Stand-in for Minecraft's loot tables (host stand-in): vanilla tables roll nothing of their own here; Forge's global modifiers apply.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.loot.LootModifierManager;

public final class LootDataManager {
    private LootDataManager() {
    }

    public static ObjectArrayList<ItemStack> getRandomItems(ResourceLocation table, LootContext context) {
        return LootModifierManager.apply(new ObjectArrayList<>(), context);
    }

    public static void fillContainer(ResourceLocation table, long seed, Container container) {
        RandomSource random = seed == 0L ? RandomSource.m_216327_() : RandomSource.create(seed);
        // Fills free slots in order; Minecraft shuffles items into random slots.
        int slot = 0;
        for (ItemStack stack : getRandomItems(table, new LootContext(random, table))) {
            while (slot < container.m_6643_() && !container.m_8020_(slot).m_41619_()) slot++;
            if (slot >= container.m_6643_()) return;
            container.m_6836_(slot++, stack);
        }
    }
}
