// Stand-in for Minecraft's BaseContainerBlockEntity (host stand-in; not the real class).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    protected abstract Component m_6820_();
    protected abstract AbstractContainerMenu m_6555_(int windowId, Inventory inventory);

    @Override public Component m_5446_() { return m_6820_(); }

    @Override public AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player player) { return m_6555_(windowId, inventory); }

    @Override
    public boolean m_6542_(Player player) {
        return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this && player.m_20238_(net.minecraft.world.phys.Vec3.atCenterOf(f_58858_)) <= 64.0D;
    }
}
