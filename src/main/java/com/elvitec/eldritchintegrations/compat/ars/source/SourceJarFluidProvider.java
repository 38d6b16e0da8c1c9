package com.elvitec.eldritchintegrations.compat.ars.source;

import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * Exposes a Source Jar as a Forge fluid handler on every side; the handler is built lazily and
 * dropped when the jar's capabilities are invalidated.
 */
public class SourceJarFluidProvider implements ICapabilityProvider {
    /**
     * One handler per provider, shared by every side and every lookup until invalidate is called.
     */
    private final LazyOptional<IFluidHandler> handler;

    public SourceJarFluidProvider(SourceJarTile sourceJar) {
        handler = LazyOptional.of(() -> new SourceJarFluidHandler(sourceJar));
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        // The side is ignored. Any other capability, including the item fluid handler, gets an
        // empty optional.
        return capability == ForgeCapabilities.FLUID_HANDLER ? handler.cast() : LazyOptional.empty();
    }

    /**
     * After this call the same optional is still handed out but stays empty. A fresh handler needs
     * a new provider.
     */
    public void invalidate() {
        handler.invalidate();
    }
}
