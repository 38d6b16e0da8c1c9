// Stand-in for Minecraft's Registry interface (a type marker for registry keys; lookups live in ForgeRegistries).
package net.minecraft.core;

public interface Registry<T> {
}
