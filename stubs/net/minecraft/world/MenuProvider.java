// Stand-in for Minecraft's MenuProvider (host stand-in).
package net.minecraft.world;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    /**
     * Minecraft's version also declares getDisplayName.
     */
    AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player player);
}
