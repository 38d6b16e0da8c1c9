// Stand-in for Minecraft's RandomizableContainerBlockEntity (host stand-in; not the real class).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootDataManager;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    protected ResourceLocation f_59605_;
    protected long f_59606_;
    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    protected abstract NonNullList<ItemStack> m_7086_();
    protected abstract void m_6520_(NonNullList<ItemStack> items);
    public void m_59626_(ResourceLocation lootTable, long seed) { f_59605_ = lootTable; f_59606_ = seed; }
    public ResourceLocation getLootTable() { return f_59605_; }

    protected boolean m_59631_(CompoundTag tag) {
        if (!tag.m_128425_("LootTable", 8)) return false;
        f_59605_ = new ResourceLocation(tag.getString("LootTable"));
        f_59606_ = tag.getLong("LootTableSeed");
        return true;
    }

    protected boolean m_59634_(CompoundTag tag) {
        if (f_59605_ == null) return false;
        tag.putString("LootTable", f_59605_.toString());
        if (f_59606_ != 0L) tag.putLong("LootTableSeed", f_59606_);
        return true;
    }

    public void m_59640_() {
        if (f_59605_ == null || f_58857_ == null || f_58857_.f_46443_) return;
        ResourceLocation table = f_59605_;
        f_59605_ = null;
        LootDataManager.fillContainer(table, f_59606_, this);
    }

    @Override public ItemStack m_8020_(int slot) { m_59640_(); return m_7086_().get(slot); }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        m_59640_();
        // Unlike the real method, this stub does not cut the stack down to the container's maximum
        // stack size.
        m_7086_().set(slot, stack);
        m_6596_();
    }
}
