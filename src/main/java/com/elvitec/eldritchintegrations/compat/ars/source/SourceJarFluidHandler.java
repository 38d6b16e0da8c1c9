/*
 * Presents one Ars Nouveau source jar as a single-tank Forge fluid handler holding liquid source.
 * Amounts convert at a configured number of millibuckets per source unit. Reads scale source up,
 * while fills and drains divide millibuckets down and drop any remainder. Creative jars report a
 * full tank, accept any fill without changing, and give up to their capacity on each drain. Every
 * operation returns empty or zero while liquid source is disabled.
 */
package com.elvitec.eldritchintegrations.compat.ars.source;

import com.hollingsworth.arsnouveau.common.block.tile.CreativeSourceJarTile;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;
import com.elvitec.eldritchintegrations.core.EIConfig;
import com.elvitec.eldritchintegrations.core.EIContent;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class SourceJarFluidHandler implements IFluidHandler {
    private final SourceJarTile sourceJar;
    private final boolean creative;

    public SourceJarFluidHandler(SourceJarTile sourceJar) {
        this.sourceJar = sourceJar;
        this.creative = sourceJar instanceof CreativeSourceJarTile;
    }

    @Override
    public int getTanks() {
        return 1;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        if (tank != 0 || !EIConfig.ENABLE_LIQUID_SOURCE.get()) {
            return FluidStack.EMPTY;
        }

        // A creative jar always shows as full, whatever source it actually holds.
        int amount = creative ? getCapacityMillibuckets() : sourceToMillibuckets(sourceJar.getSource());
        return amount <= 0 ? FluidStack.EMPTY : new FluidStack(EIContent.LIQUID_SOURCE.get(), amount);
    }

    @Override
    public int getTankCapacity(int tank) {
        return tank == 0 && EIConfig.ENABLE_LIQUID_SOURCE.get() ? getCapacityMillibuckets() : 0;
    }

    @Override
    public boolean isFluidValid(int tank, FluidStack stack) {
        return tank == 0 && EIConfig.ENABLE_LIQUID_SOURCE.get() && isLiquidSource(stack);
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (!EIConfig.ENABLE_LIQUID_SOURCE.get() || !isLiquidSource(resource)) {
            return 0;
        }

        if (creative) {
            // A creative jar claims the whole offered amount while storing nothing, in both
            // simulate and execute.
            return resource.getAmount();
        }

        // Any remainder below one source unit is not accepted. With 10 mB per source, 25 mB
        // becomes 2 units.
        int sourceUnits = millibucketsToSource(resource.getAmount());
        if (sourceUnits <= 0 || !sourceJar.canAcceptSource()) {
            return 0;
        }

        // The space is clamped at zero in case stored source ever exceeds the maximum.
        int sourceSpace = Math.max(0, sourceJar.getMaxSource() - sourceJar.getSource());
        int sourceAccepted = Math.min(sourceUnits, sourceSpace);
        if (sourceAccepted <= 0) {
            return 0;
        }

        if (action.execute()) {
            sourceJar.addSource(sourceAccepted);
            sourceJar.m_6596_();
            sourceJar.updateBlock();
        }

        // Reports the millibucket value of the units accepted, which can be less than offered.
        // With 10 mB per source and 3 units of space, offering 50 mB returns 30.
        return sourceToMillibuckets(sourceAccepted);
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        if (!EIConfig.ENABLE_LIQUID_SOURCE.get() || !isLiquidSource(resource)) {
            return FluidStack.EMPTY;
        }

        // After the fluid type check, only the requested stack's amount matters, and the
        // amount-based drain handles it.
        return drain(resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        if (!EIConfig.ENABLE_LIQUID_SOURCE.get() || maxDrain <= 0) {
            return FluidStack.EMPTY;
        }

        if (creative) {
            return new FluidStack(EIContent.LIQUID_SOURCE.get(), Math.min(maxDrain, getCapacityMillibuckets()));
        }

        int requestedSource = millibucketsToSource(maxDrain);
        if (requestedSource <= 0) {
            return FluidStack.EMPTY;
        }

        // Stored source is clamped at zero before taking the minimum with the request.
        int sourceDrained = Math.min(requestedSource, Math.max(0, sourceJar.getSource()));
        if (sourceDrained <= 0) {
            return FluidStack.EMPTY;
        }

        // Simulation computes the same result without touching the jar.
        if (action.execute()) {
            sourceJar.removeSource(sourceDrained);
            sourceJar.m_6596_();
            sourceJar.updateBlock();
        }

        return new FluidStack(EIContent.LIQUID_SOURCE.get(), sourceToMillibuckets(sourceDrained));
    }

    private int getCapacityMillibuckets() {
        return sourceToMillibuckets(sourceJar.getMaxSource());
    }

    private static boolean isLiquidSource(FluidStack stack) {
        // Empty stacks never match; otherwise the fluid is compared with the registered liquid
        // source fluid.
        return !stack.isEmpty() && stack.getFluid().m_6212_(EIContent.LIQUID_SOURCE.get());
    }

    private static int sourceToMillibuckets(int source) {
        // The product is computed as a long and clamped to Integer.MAX_VALUE, so a large maximum
        // source or rate cannot overflow.
        long amount = (long) Math.max(0, source) * EIConfig.LIQUID_SOURCE_MB_PER_SOURCE.get();
        return amount > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) amount;
    }

    private static int millibucketsToSource(int millibuckets) {
        // Integer division rounds down, and negative inputs give zero source.
        return Math.max(0, millibuckets) / EIConfig.LIQUID_SOURCE_MB_PER_SOURCE.get();
    }
}
