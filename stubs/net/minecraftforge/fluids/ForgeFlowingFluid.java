// Stand-in for Forge's ForgeFlowingFluid (host stand-in; world flow is not simulated).
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Properties properties;
    protected ForgeFlowingFluid(Properties properties) { this.properties = properties; }

    @Override public FluidType getFluidType() { return properties.fluidType.get(); }

    @Override public Fluid m_5615_() { return properties.flowing.get(); }

    @Override public Fluid m_5613_() { return properties.still.get(); }

    @Override public Item m_6859_() { return properties.bucket == null ? Items.f_41852_ : properties.bucket.get(); }

    @Override protected boolean m_6760_(Level level) { return true; }

    /**
     * Adds nothing to the base class, while Forge's Source reports every state as a source of
     * amount 8.
     */
    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) { super(properties); }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) { super(properties); }
    }

    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still, flowing;
        private Supplier<? extends Item> bucket;
        /**
         * Stored but never read here, while Forge's ForgeFlowingFluid uses these for flow and
         * explosion resistance.
         */
        private int slopeFindDistance = 4, levelDecreasePerBlock = 1, tickRate = 5;
        private float explosionResistance = 1.0F;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties slopeFindDistance(int value) { slopeFindDistance = value; return this; }
        public Properties levelDecreasePerBlock(int value) { levelDecreasePerBlock = value; return this; }
        public Properties tickRate(int value) { tickRate = value; return this; }
        public Properties explosionResistance(float value) { explosionResistance = value; return this; }
    }
}
