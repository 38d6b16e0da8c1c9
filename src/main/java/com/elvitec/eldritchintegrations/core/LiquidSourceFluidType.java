/*
 * Describes the liquid source fluid type: the physical properties Forge uses for it and, on the
 * client, how it is drawn.
 */
package com.elvitec.eldritchintegrations.core;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

public class LiquidSourceFluidType extends FluidType {
    /**
     * Rendering reuses the vanilla water textures and recolors them with TINT, so the fluid needs
     * no textures of its own.
     */
    public static final ResourceLocation STILL_TEXTURE = new ResourceLocation("minecraft", "block/water_still");
    public static final ResourceLocation FLOWING_TEXTURE = new ResourceLocation("minecraft", "block/water_flow");
    /**
     * ARGB value: alpha 0xAA over the same RGB 0x8D39FF that SourceVialItem returns from
     * m_142159_.
     */
    public static final int TINT = 0xAA8D39FF;

    public LiquidSourceFluidType() {
        super(FluidType.Properties.create()
                .descriptionId("fluid.eldritch_integrations.liquid_source")
                .density(1400)
                .viscosity(1800)
                .temperature(300));
    }

    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        // The anonymous extension returns the constants above, so every still and flowing block
        // renders with the same textures and color.
        consumer.accept(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return STILL_TEXTURE;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return FLOWING_TEXTURE;
            }

            @Override
            public int getTintColor() {
                return TINT;
            }
        });
    }
}
