// Small working replacement for Ars Nouveau's ArcanePedestalTile (a one-slot item holder).
package com.hollingsworth.arsnouveau.common.block.tile;

import com.hollingsworth.arsnouveau.ArsNouveau;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ArcanePedestalTile extends BlockEntity implements Container {
    private ItemStack stack = ItemStack.f_41583_;
    public ArcanePedestalTile(BlockPos pos, BlockState state) { super(ArsNouveau.ARCANE_PEDESTAL_TILE.get(), pos, state); }
    @Override
    public int m_6643_() { return 1; }
    @Override
    public ItemStack m_8020_(int slot) { return stack; }

    public ItemStack m_7407_(int slot, int count) {
        m_6596_();
        return stack.m_41620_(count);
    }

    @Override
    public void m_6836_(int slot, ItemStack newStack) {
        stack = newStack;
        m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        stack = ItemStack.m_41712_(tag.m_128469_("itemStack"));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("itemStack", stack.m_41739_(new CompoundTag()));
    }
}
