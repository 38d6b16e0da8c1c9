// Stand-in for Forge's NonNullFunction (used by LazyOptional.map).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullFunction<T, R> {
    R apply(T t);
}
