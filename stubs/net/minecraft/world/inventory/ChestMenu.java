// Stand-in for Minecraft's ChestMenu (host stand-in): opens and closes its container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int rows;

    public ChestMenu(int containerId, Inventory inventory, Container container, int rows) {
        super(containerId);
        this.container = container;
        this.rows = rows;
        container.m_5856_(inventory.f_35978_);
        for (int i = 0; i < rows * 9; i++) m_38897_(new Slot(container, i, 0, 0));
        // Player slots go in index order 0 to 35, whereas Minecraft adds slots 9 to 35 before the
        // hotbar 0 to 8.
        for (int i = 0; i < 36; i++) m_38897_(new Slot(inventory, i, 0, 0));
    }

    public static ChestMenu m_39237_(int containerId, Inventory inventory, Container container) { return new ChestMenu(containerId, inventory, container, 3); }
    public Container m_39261_() { return container; }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        container.m_5785_(player);
    }
}
