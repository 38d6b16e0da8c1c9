// Stand-in for Forge's IClientFluidTypeExtensions (client look of a fluid type, handed out by FluidType.initializeClient).
package net.minecraftforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;

public interface IClientFluidTypeExtensions {
    ResourceLocation getStillTexture();
    ResourceLocation getFlowingTexture();
    int getTintColor();
}
