// Stand-in for Minecraft's ResourceManager (passed to RecipeManager.apply; the stand-in host reads data from the classpath instead).
package net.minecraft.server.packs.resources;

public interface ResourceManager {
    enum Empty implements ResourceManager {
        INSTANCE
    }
}
