// Small working replacement for Ars Nouveau's ArcanePedestalTile (a one-slot item holder).
package com.hollingsworth.arsnouveau.common.block.tile;

import com.hollingsworth.arsnouveau.ArsNouveau;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ArcanePedestalTile extends BlockEntity implements Container {
    private ItemStack stack = ItemStack.f_41583_;

    public ArcanePedestalTile(BlockPos pos, BlockState state) {
        super(ArsNouveau.ARCANE_PEDESTAL_TILE.get(), pos, state);
    }

    @Override
    public int m_6643_() {
        return 1;
    }

    @Override
    public boolean m_7983_() {
        return stack.m_41619_();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot == 0 ? stack : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        if (slot != 0 || count <= 0 || stack.m_41619_()) return ItemStack.f_41583_;
        ItemStack taken = stack.m_41620_(count);
        if (stack.m_41619_()) stack = ItemStack.f_41583_;
        m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        if (slot != 0) return ItemStack.f_41583_;
        ItemStack taken = stack;
        stack = ItemStack.f_41583_;
        return taken;
    }

    @Override
    public void m_6836_(int slot, ItemStack newStack) {
        if (slot != 0) return;
        stack = newStack == null ? ItemStack.f_41583_ : newStack;
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        return !f_58859_;
    }

    @Override
    public void m_6211_() {
        stack = ItemStack.f_41583_;
        m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        stack = tag.m_128425_("itemStack", 10) ? ItemStack.m_41712_(tag.m_128469_("itemStack")) : ItemStack.f_41583_;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (!stack.m_41619_()) tag.m_128365_("itemStack", stack.m_41739_(new CompoundTag()));
    }
}
