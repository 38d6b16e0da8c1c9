// Stand-in for FML's FMLEnvironment; host sets `dist` (default DEDICATED_SERVER) before constructing the mod.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    public static volatile Dist dist = Dist.DEDICATED_SERVER;
}
