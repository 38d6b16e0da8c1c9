/*
 * Holds a 27-slot container whose menu is a ChestMenu over this entity. The openersCounter field
 * tracks who has that menu open. m_5856_ and m_5785_ report opens and closes, and recheckOpen asks
 * the counter to count again. Its hooks play a sound and set the block's OPEN property when the
 * first player opens the cabinet and again when the last one closes it.
 */
package com.elvitec.eldritchintegrations.compat.arsfd.content;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ArchwoodCabinetBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * The size must match m_6643_, which load uses to rebuild the list.
     */
    private NonNullList<ItemStack> contents = NonNullList.m_122780_(27, ItemStack.f_41583_);
    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
        @Override
        protected void m_142292_(Level level, BlockPos pos, BlockState state) {
            playSound(state, true);
            updateBlockState(state, true);
        }

        @Override
        protected void m_142289_(Level level, BlockPos pos, BlockState state) {
            playSound(state, false);
            updateBlockState(state, false);
        }

        // Count changes while the cabinet stays open need no sound or state change.
        @Override
        protected void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int count) {
        }

        @Override
        protected boolean m_142718_(Player player) {
            // A player counts as an opener only while their f_36096_ menu is a ChestMenu whose
            // container, from m_39261_(), is this cabinet. Any other menu, including another
            // cabinet's, gives false.
            if (player.f_36096_ instanceof ChestMenu chestMenu) {
                return chestMenu.m_39261_() == ArchwoodCabinetBlockEntity.this;
            }
            return false;
        }
    };

    public ArchwoodCabinetBlockEntity(BlockPos pos, BlockState state) {
        super(ArsFarmerDelightContent.ARCHWOOD_CABINET_BLOCK_ENTITY.get(), pos, state);
    }

    public ArchwoodCabinetBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.eldritch_integrations.archwood_cabinet");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int windowId, Inventory inventory) {
        // The menu receives this entity as its container, which is what m_142718_ later compares
        // against.
        return ChestMenu.m_39237_(windowId, inventory, this);
    }

    @Override
    public int m_6643_() {
        return 27;
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.contents;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> items) {
        // The list is replaced, not copied into, so later reads and saves use whichever list was
        // set last.
        this.contents = items;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (!this.m_59634_(tag)) {
            ContainerHelper.m_18973_(tag, this.contents);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh list of empty stacks is built before reading, so slots absent from the tag, or a
        // read that m_59631_ skips, end up empty instead of keeping items from before the load.
        this.contents = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        if (!this.m_59631_(tag)) {
            ContainerHelper.m_18980_(tag, this.contents);
        }
    }

    @Override
    public void m_5856_(Player player) {
        // Players for whom m_5833_() is true, an entity with f_58859_ set, or one without a level
        // never reach the counter, so they cause no sound and no OPEN change.
        if (!this.f_58859_ && !player.m_5833_() && this.f_58857_ != null) {
            this.openersCounter.m_155452_(player, this.f_58857_, this.m_58899_(), this.m_58900_());
        }
    }

    @Override
    public void m_5785_(Player player) {
        if (!this.f_58859_ && !player.m_5833_() && this.f_58857_ != null) {
            this.openersCounter.m_155468_(player, this.f_58857_, this.m_58899_(), this.m_58900_());
        }
    }

    public void recheckOpen() {
        if (!this.f_58859_ && this.f_58857_ != null) {
            this.openersCounter.m_155476_(this.f_58857_, this.m_58899_(), this.m_58900_());
        }
    }

    private void updateBlockState(BlockState state, boolean open) {
        // The OPEN check keeps m_61124_ from being called on a state that lacks the property.
        if (this.f_58857_ != null && state.m_61138_(ArchwoodCabinetBlock.OPEN)) {
            this.f_58857_.m_7731_(this.m_58899_(), state.m_61124_(ArchwoodCabinetBlock.OPEN, open), 3);
        }
    }

    private void playSound(BlockState state, boolean open) {
        if (this.f_58857_ == null) {
            return;
        }
        double x = this.f_58858_.m_123341_() + 0.5;
        double y = this.f_58858_.m_123342_() + 0.5;
        double z = this.f_58858_.m_123343_() + 0.5;
        // Volume is 0.65 for both sounds. Opening uses pitch 1.05 and closing uses 0.95.
        this.f_58857_.m_6263_(null, x, y, z, open ? SoundEvents.f_11725_ : SoundEvents.f_11724_,
                SoundSource.BLOCKS, 0.65F, open ? 1.05F : 0.95F);
    }
}
