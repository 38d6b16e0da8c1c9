// Stand-in for Forge's FluidStack (host stand-in).
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
    private final Fluid fluid;
    private int amount;
    private CompoundTag tag;
    public FluidStack(Fluid fluid, int amount) { this(fluid, amount, null); }

    public FluidStack(Fluid fluid, int amount, CompoundTag tag) {
        // A null fluid becomes empty here, where Forge's constructor throws
        // IllegalArgumentException, as it also does for an unregistered fluid.
        this.fluid = fluid == null ? Fluids.EMPTY : fluid;
        this.amount = amount;
        this.tag = tag == null ? null : tag.m_6426_();
    }

    public boolean isEmpty() { return amount <= 0 || fluid == Fluids.EMPTY; }
    public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; }
    public int getAmount() { return isEmpty() ? 0 : amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public void grow(int n) { amount += n; }
    public void shrink(int n) { amount -= n; }
    public FluidStack copy() { return new FluidStack(getFluid(), getAmount(), tag); }
    public Component getDisplayName() { return Component.m_237115_(getFluid().getFluidType().getDescriptionId()); }

    public CompoundTag writeToNBT(CompoundTag nbt) {
        ResourceLocation id = ForgeRegistries.FLUIDS.getKey(getFluid());
        nbt.putString("FluidName", id == null ? "minecraft:empty" : id.toString());
        nbt.m_128405_("Amount", getAmount());
        if (tag != null) nbt.m_128365_("Tag", tag.m_6426_());
        return nbt;
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag nbt) {
        if (nbt == null || !nbt.m_128441_("FluidName")) return EMPTY;
        Fluid fluid = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(nbt.getString("FluidName")));
        if (fluid == null) return EMPTY;
        return new FluidStack(fluid, nbt.m_128451_("Amount"), nbt.m_128441_("Tag") ? nbt.m_128469_("Tag") : null);
    }

    @Override public String toString() { return getAmount() + "mB " + ForgeRegistries.FLUIDS.getKey(getFluid()); }
}
