// Stand-in for Minecraft's ProfilerFiller (only a parameter type of RecipeManager.apply here; the host passes null).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
