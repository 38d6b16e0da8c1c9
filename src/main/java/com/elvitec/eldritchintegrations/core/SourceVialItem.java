/*
 * Lets a single item hold liquid source fluid in its own NBT under the Fluid key, up to a capacity
 * read from EIConfig on every call. Forge gets a fluid handler through the provider made in
 * initCapabilities. The handler keeps no state of its own and goes through readFluid and
 * writeFluid on each call. filledStack builds a pre-filled vial, and the display overrides take
 * their values from getStoredAmount and capacity.
 */
package com.elvitec.eldritchintegrations.core;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class SourceVialItem extends Item {
    private static final String TAG_FLUID = "Fluid";

    public SourceVialItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return new SourceVialCapabilityProvider(stack);
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        return getStoredAmount(stack) > 0;
    }

    /**
     * Scales the stored amount to 0–13: with capacity 1000 and 250 stored, 13 × 250 / 1000 = 3.25
     * rounds to 3. The min handles a vial holding more than a lowered capacity: 2000 stored
     * against 1000 gives 26, which is capped to 13.
     */
    @Override
    public int m_142158_(ItemStack stack) {
        int amount = getStoredAmount(stack);
        int capacity = capacity();
        if (capacity <= 0) {
            return 0;
        }

        return Math.min(13, Math.round(13.0F * amount / capacity));
    }

    @Override
    public int m_142159_(ItemStack stack) {
        return 0x8D39FF;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        int amount = getStoredAmount(stack);
        tooltip.add(Component.m_237110_(
                "tooltip.eldritch_integrations.source_vial.amount",
                amount,
                capacity()
        ));
    }

    /**
     * The amount is clamped here and again in writeFluid; a zero or negative amount yields a vial
     * with no stored fluid.
     */
    public static ItemStack filledStack(int amount) {
        ItemStack stack = new ItemStack(EIContent.SOURCE_VIAL.get());
        writeFluid(stack, new FluidStack(EIContent.LIQUID_SOURCE.get(), Math.min(amount, capacity())));
        return stack;
    }

    public static int getStoredAmount(ItemStack stack) {
        return readFluid(stack).getAmount();
    }

    /**
     * Capacity is read from config on each call, so a changed setting applies to existing vials
     * without rewriting their NBT.
     */
    private static int capacity() {
        return EIConfig.SOURCE_VIAL_AMOUNT_MB.get();
    }

    /**
     * Each of these reads as EMPTY: a missing tag, a missing Fluid entry, an empty stored stack,
     * or a fluid that fails the m_6212_ check against LIQUID_SOURCE. Callers therefore see only
     * liquid source or nothing.
     */
    private static FluidStack readFluid(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(TAG_FLUID)) {
            return FluidStack.EMPTY;
        }

        FluidStack stored = FluidStack.loadFluidStackFromNBT(tag.m_128469_(TAG_FLUID));
        if (stored.isEmpty() || !stored.getFluid().m_6212_(EIContent.LIQUID_SOURCE.get())) {
            return FluidStack.EMPTY;
        }

        return stored;
    }

    private static void writeFluid(ItemStack stack, FluidStack fluid) {
        // An empty or non-positive fluid takes the clearing branch instead of writing a
        // zero-amount entry, which is how a drained vial goes back to reading as EMPTY.
        if (fluid.isEmpty() || fluid.getAmount() <= 0) {
            CompoundTag tag = stack.m_41783_();
            if (tag != null) {
                tag.m_128473_(TAG_FLUID);
                if (tag.m_128456_()) {
                    stack.m_41751_(null);
                }
            }
            return;
        }

        // Copying keeps the caller's FluidStack unchanged when its amount is clamped.
        FluidStack stored = fluid.copy();
        stored.setAmount(Math.min(stored.getAmount(), capacity()));
        CompoundTag tag = stack.m_41784_();
        tag.m_128365_(TAG_FLUID, stored.writeToNBT(new CompoundTag()));
    }

    private static class SourceVialCapabilityProvider implements ICapabilityProvider {
        private final LazyOptional<IFluidHandlerItem> handler;

        private SourceVialCapabilityProvider(ItemStack stack) {
            // The handler is built on first resolve and reused after that. Only FLUID_HANDLER_ITEM
            // is exposed; any other capability gets an empty optional.
            handler = LazyOptional.of(() -> new SourceVialFluidHandler(stack));
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
            return capability == ForgeCapabilities.FLUID_HANDLER_ITEM ? handler.cast() : LazyOptional.empty();
        }
    }

    /**
     * Holds only the stack reference, and tank 0 is its only tank. All state lives in that stack's
     * NBT, so getContainer returns the same stack that fill and drain modify.
     */
    private static class SourceVialFluidHandler implements IFluidHandlerItem {
        private final ItemStack container;

        private SourceVialFluidHandler(ItemStack container) {
            this.container = container;
        }

        @Override
        public ItemStack getContainer() {
            return container;
        }

        @Override
        public int getTanks() {
            return 1;
        }

        @Override
        public FluidStack getFluidInTank(int tank) {
            return tank == 0 ? readFluid(container) : FluidStack.EMPTY;
        }

        @Override
        public int getTankCapacity(int tank) {
            return tank == 0 ? capacity() : 0;
        }

        @Override
        public boolean isFluidValid(int tank, FluidStack stack) {
            return tank == 0 && isLiquidSource(stack);
        }

        @Override
        public int fill(FluidStack resource, IFluidHandler.FluidAction action) {
            // Filling and draining both stop when ENABLE_LIQUID_SOURCE is off, though
            // getFluidInTank still reports the stored fluid.
            if (!EIConfig.ENABLE_LIQUID_SOURCE.get() || !isLiquidSource(resource)) {
                return 0;
            }

            FluidStack stored = readFluid(container);
            // Space goes negative when the stored amount exceeds a lowered capacity, and the fill
            // is refused. Example: capacity 1000, 750 stored and 500 offered gives filled 250 and
            // a full vial.
            int space = capacity() - stored.getAmount();
            if (space <= 0) {
                return 0;
            }

            int filled = Math.min(space, resource.getAmount());
            if (filled <= 0) {
                return 0;
            }

            if (action.execute()) {
                FluidStack result = stored.isEmpty()
                        ? new FluidStack(EIContent.LIQUID_SOURCE.get(), filled)
                        : stored.copy();
                if (!stored.isEmpty()) {
                    result.grow(filled);
                }
                writeFluid(container, result);
            }

            return filled;
        }

        @Override
        public FluidStack drain(FluidStack resource, IFluidHandler.FluidAction action) {
            if (!EIConfig.ENABLE_LIQUID_SOURCE.get() || !isLiquidSource(resource)) {
                return FluidStack.EMPTY;
            }

            return drain(resource.getAmount(), action);
        }

        @Override
        public FluidStack drain(int maxDrain, IFluidHandler.FluidAction action) {
            if (!EIConfig.ENABLE_LIQUID_SOURCE.get() || maxDrain <= 0) {
                return FluidStack.EMPTY;
            }

            FluidStack stored = readFluid(container);
            if (stored.isEmpty()) {
                return FluidStack.EMPTY;
            }

            // Drain never returns more than is stored: with 300 stored and maxDrain 1000 it yields
            // 300. On execute, the stack shrunk to zero then clears the NBT through writeFluid.
            int drainedAmount = Math.min(maxDrain, stored.getAmount());
            FluidStack drained = new FluidStack(EIContent.LIQUID_SOURCE.get(), drainedAmount);
            if (action.execute()) {
                stored.shrink(drainedAmount);
                writeFluid(container, stored);
            }

            return drained;
        }

        private static boolean isLiquidSource(FluidStack stack) {
            return !stack.isEmpty() && stack.getFluid().m_6212_(EIContent.LIQUID_SOURCE.get());
        }
    }
}
