// Small working replacement for Iron's Spells' Utils (imbuable-item check).
package io.redspace.ironsspellbooks.api.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Utils {
    public static final TagKey<Item> CAN_BE_IMBUED = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("irons_spellbooks", "can_be_imbued"));

    // Items listed in irons_spellbooks:can_be_imbued, or any item that wears down with use.
    public static boolean canImbue(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        return stack.m_204117_(CAN_BE_IMBUED) || stack.m_41720_().m_41465_();
    }
}
