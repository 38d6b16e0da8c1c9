// Stand-in for Minecraft's Fluids (host stand-in): the empty fluid and water.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;

public final class Fluids {
    public static final Fluid EMPTY = register("empty", new Plain(FluidType.Properties.create().descriptionId("block.minecraft.air")));
    public static final Fluid WATER = register("water", new Plain(FluidType.Properties.create().descriptionId("block.minecraft.water")));

    private Fluids() {
    }

    private static Fluid register(String path, Fluid fluid) {
        ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", path), fluid);
        return fluid;
    }

    private static final class Plain extends Fluid {
        private final FluidType type;
        private Plain(FluidType.Properties properties) { this.type = new FluidType(properties); }
        /**
         * Both fluids give the same item here, whereas real water gives a water bucket.
         */
        @Override public Item m_6859_() { return Items.f_41852_; }
        @Override public FluidType getFluidType() { return type; }
    }
}
