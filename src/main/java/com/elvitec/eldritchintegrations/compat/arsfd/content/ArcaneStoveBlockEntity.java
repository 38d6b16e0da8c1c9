/*
 * Keeps a stove's remaining burn ticks and drives its LIT flag from the server tick that
 * ArcaneStoveBlock installs. Each tick clears, counts down or refills burnTime through
 * ArsSourceAccess, then writes LIT only on a change. burnTime is saved under "BurnTime", so a
 * partly used payment survives a reload.
 */
package com.elvitec.eldritchintegrations.compat.arsfd.content;

import com.elvitec.eldritchintegrations.compat.ars.source.ArsSourceAccess;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ArcaneStoveBlockEntity extends BlockEntity {
    private static final String TAG_BURN_TIME = "BurnTime";
    private static final int SOURCE_RANGE = 5;
    private static final int SOURCE_COST = 5;

    private int burnTime;

    public ArcaneStoveBlockEntity(BlockPos pos, BlockState state) {
        super(ArsFarmerDelightContent.ARCANE_STOVE_BLOCK_ENTITY.get(), pos, state);
    }

    public ArcaneStoveBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    // A redstone signal puts the stove out; otherwise each Source payment keeps it lit for 40 ticks.
    public static void serverTick(Level level, BlockPos pos, BlockState state, ArcaneStoveBlockEntity stove) {
        boolean wasLit = state.m_61143_(ArcaneStoveBlock.LIT);
        // The powered check comes first, so a signal stops the stove even with ticks left, and no
        // Source is taken while it lasts.
        if (level.m_276867_(pos)) {
            stove.burnTime = 0;
        } else if (stove.burnTime > 0) {
            stove.burnTime--;
        } else if (ArsSourceAccess.getNearbySource(level, pos, SOURCE_RANGE) >= SOURCE_COST
                && ArsSourceAccess.takeNearbySource(level, pos, SOURCE_RANGE, SOURCE_COST) >= SOURCE_COST) {
            stove.burnTime = 40;
        }

        boolean lit = stove.burnTime > 0;
        if (wasLit != lit) {
            // The state is written only on a flip, for example when burnTime drops from 1 to 0,
            // not on every tick.
            level.m_7731_(pos, state.m_61124_(ArcaneStoveBlock.LIT, lit), 3);
        }
        if (lit || wasLit != lit) {
            stove.m_6596_();
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_(TAG_BURN_TIME, this.burnTime);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without BurnTime reads as 0, so the stove starts out.
        this.burnTime = tag.m_128451_(TAG_BURN_TIME);
    }
}
