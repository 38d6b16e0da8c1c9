// Stand-in for Minecraft's SimpleContainer (host stand-in): a plain slot list with a change listener.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;
    private Runnable listener = () -> { };
    public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }
    public void setListener(Runnable listener) { this.listener = listener; }

    @Override public int m_6643_() { return items.size(); }

    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // No clamp to the max stack size, unlike Minecraft.
        items.set(slot, stack);
        m_6596_();
    }

    @Override public void m_6596_() { listener.run(); }
}
