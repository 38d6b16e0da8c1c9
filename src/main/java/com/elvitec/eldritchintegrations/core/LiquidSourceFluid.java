/*
 * Defines the still and flowing variants of the liquid source fluid. Both are built from one
 * shared PROPERTIES object that links the fluid type, source and flowing entries from EIContent.
 */
package com.elvitec.eldritchintegrations.core;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public final class LiquidSourceFluid {
    /**
     * slopeFindDistance 0 skips the downhill search, and a level drop of 100 per block exceeds a
     * fluid's eight levels, so the fluid does not spread from its source. tickRate 20 updates it
     * every 20 ticks.
     */
    public static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(
            EIContent.LIQUID_SOURCE_TYPE,
            EIContent.LIQUID_SOURCE,
            EIContent.FLOWING_LIQUID_SOURCE
    ).slopeFindDistance(0)
            .levelDecreasePerBlock(100)
            .tickRate(20)
            .explosionResistance(100.0F);

    private LiquidSourceFluid() {
    }

    /**
     * Both variants override the same two methods with identical bodies, so they differ only in
     * the Forge base class each extends.
     */
    public static class Source extends ForgeFlowingFluid.Source {
        public Source() {
            super(PROPERTIES);
        }

        @Override
        public Item m_6859_() {
            return Items.f_41852_;
        }

        @Override
        protected boolean m_6760_(Level level) {
            return false;
        }
    }

    public static class Flowing extends ForgeFlowingFluid.Flowing {
        public Flowing() {
            super(PROPERTIES);
        }

        @Override
        public Item m_6859_() {
            return Items.f_41852_;
        }

        @Override
        protected boolean m_6760_(Level level) {
            return false;
        }
    }
}
