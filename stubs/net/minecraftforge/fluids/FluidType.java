// Stand-in for Forge's FluidType (host stand-in): the fluid's physical properties.
package net.minecraftforge.fluids;

import java.util.function.Consumer;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

/**
 * Keeps density, viscosity and temperature but, unlike Forge's FluidType, offers no getters for
 * them.
 */
public class FluidType {
    private final String descriptionId;
    private final int density, viscosity, temperature;

    public FluidType(Properties properties) {
        this.descriptionId = properties.descriptionId;
        this.density = properties.density;
        this.viscosity = properties.viscosity;
        this.temperature = properties.temperature;
    }

    public String getDescriptionId() { return descriptionId; }
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) { }

    public static final class Properties {
        private String descriptionId = "fluid_type.minecraft.empty";
        private int density = 1000, viscosity = 1000, temperature = 300;

        private Properties() {
        }

        public static Properties create() { return new Properties(); }
        public Properties descriptionId(String id) { descriptionId = id; return this; }
        public Properties density(int value) { density = value; return this; }
        public Properties viscosity(int value) { viscosity = value; return this; }
        public Properties temperature(int value) { temperature = value; return this; }
    }
}
