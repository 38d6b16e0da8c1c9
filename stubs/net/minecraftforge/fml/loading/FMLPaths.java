// Stand-in for FML's FMLPaths; host may call FMLPaths.setGameDir(path) (default: the JVM working directory).
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;
    private static volatile Path gameDir = Path.of("").toAbsolutePath();
    public static void setGameDir(Path dir) { gameDir = dir.toAbsolutePath(); }
    public Path get() { return gameDir.resolve("config"); }
}
