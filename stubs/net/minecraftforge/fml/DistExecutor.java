// Stand-in for Forge's DistExecutor; the current side is net.minecraftforge.fml.loading.FMLEnvironment.dist.
package net.minecraftforge.fml;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import java.util.function.Supplier;

public final class DistExecutor {
    public static void safeRunWhenOn(Dist dist, Supplier<SafeRunnable> toRun) {
        if (FMLEnvironment.dist == dist) { toRun.get().run(); }
    }

    public interface SafeRunnable extends Runnable {
    }
}
