// Stand-in for Forge's LazyOptional: a lazily resolved capability value that can be invalidated.
package net.minecraftforge.common.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T resolved;
    private boolean valid;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
        this.valid = supplier != null;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private synchronized Optional<T> value() {
        if (valid && resolved == null) { resolved = Objects.requireNonNull(supplier.get(), "Supplier should not return null value"); }
        return Optional.ofNullable(valid ? resolved : null);
    }

    /**
     * Reports validity without running the supplier, while Forge's isPresent also resolves the
     * value.
     */
    public synchronized boolean isPresent() { return valid; }
    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) { return value().map(mapper); }
    public T orElse(T other) { return value().orElse(other); }

    /**
     * Forge also notifies invalidation listeners here; this stub has none.
     */
    public synchronized void invalidate() {
        if (!valid) { return; }
        valid = false;
        resolved = null;
    }
}
