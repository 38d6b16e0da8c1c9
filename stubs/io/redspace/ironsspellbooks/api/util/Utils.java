// Small working replacement for Iron's Spells' Utils (imbuable-item check).
package io.redspace.ironsspellbooks.api.util;

import net.minecraft.world.item.ItemStack;

public class Utils {
    public static boolean canImbue(ItemStack stack) { return !stack.m_41619_() && stack.m_41720_().m_41465_(); }
}
