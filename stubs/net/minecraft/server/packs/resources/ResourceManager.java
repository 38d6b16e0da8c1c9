// Stand-in for Minecraft's ResourceManager (only a parameter type of RecipeManager.apply here; the host passes null).
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
