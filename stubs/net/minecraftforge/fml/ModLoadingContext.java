// Stand-in for Forge's ModLoadingContext: registerConfig loads <game dir>/config/<fileName> at once.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

public final class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public static ModLoadingContext get() { return INSTANCE; }
    /**
     * Ignores type, while Forge keeps server configs in each world.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) { spec.load(FMLPaths.CONFIGDIR.get().resolve(fileName)); }
}
