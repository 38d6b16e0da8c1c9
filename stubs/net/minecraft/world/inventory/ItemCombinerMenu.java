// Stand-in for Minecraft's ItemCombinerMenu (host stand-in): two inputs, one result, result recomputed on change.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final SimpleContainer f_39769_ = new SimpleContainer(2);
    protected final SimpleContainer f_39768_ = new SimpleContainer(1);
    protected final Player f_39771_;

    protected ItemCombinerMenu(int containerId, Inventory inventory) {
        super(containerId);
        this.f_39771_ = inventory.f_35978_;
        m_38897_(new Slot(f_39769_, 0, 27, 47));
        m_38897_(new Slot(f_39769_, 1, 76, 47));
        // A plain Slot, with none of the no-placement or on-take handling of Minecraft's result
        // slot.
        m_38897_(new Slot(f_39768_, 0, 134, 47));
        f_39769_.setListener(() -> m_6199_(f_39769_));
    }

    public abstract void m_6640_();

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        if (container == f_39769_) m_6640_();
    }
}
