// Stand-in for Forge's NonNullConsumer (used by LazyOptional.ifPresent and invalidation listeners).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
