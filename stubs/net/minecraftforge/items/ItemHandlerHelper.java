// Stand-in for Forge's ItemHandlerHelper (host stand-in).
package net.minecraftforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    private ItemHandlerHelper() {
    }

    /**
     * Plays no pickup sound, unlike Forge's version.
     */
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        if (stack.m_41619_()) return;
        ItemStack remaining = stack.m_41777_();
        player.m_150109_().m_36054_(remaining);
        if (!remaining.m_41619_()) player.m_36176_(remaining, false);
    }
}
