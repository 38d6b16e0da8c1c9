// Stand-in for Forge's LazyOptional: a lazily resolved capability value that can be invalidated.
package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

public final class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier;
    private final Object lock = new Object();
    private final List<NonNullConsumer<LazyOptional<T>>> listeners = new ArrayList<>();
    private T resolved;
    private boolean valid;
    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
        this.valid = supplier != null;
    }
    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    private T getValue() {
        synchronized (lock) {
            if (!valid) { return null; }
            if (resolved == null) { resolved = Objects.requireNonNull(supplier.get(), "Supplier should not return null value"); }
            return resolved;
        }
    }
    public boolean isPresent() {
        synchronized (lock) { return valid; }
    }
    public void ifPresent(NonNullConsumer<? super T> consumer) {
        T value = getValue();
        if (value != null) { consumer.accept(value); }
    }
    public <U> Optional<U> map(NonNullFunction<? super T, ? extends U> mapper) {
        T value = getValue();
        return value == null ? Optional.empty() : Optional.ofNullable(mapper.apply(value));
    }
    public Optional<T> resolve() { return Optional.ofNullable(getValue()); }
    public T orElse(T other) {
        T value = getValue();
        return value != null ? value : other;
    }
    public T orElseGet(NonNullSupplier<? extends T> other) {
        T value = getValue();
        return value != null ? value : other.get();
    }
    public <X extends Throwable> T orElseThrow(Supplier<? extends X> exceptionSupplier) throws X {
        T value = getValue();
        if (value == null) { throw exceptionSupplier.get(); }
        return value;
    }
    public void addListener(NonNullConsumer<LazyOptional<T>> listener) {
        boolean runNow;
        synchronized (lock) {
            runNow = !valid;
            if (!runNow) { listeners.add(listener); }
        }
        if (runNow) { listener.accept(this); }
    }
    public void invalidate() {
        List<NonNullConsumer<LazyOptional<T>>> toNotify;
        synchronized (lock) {
            if (!valid) { return; }
            valid = false;
            resolved = null;
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        toNotify.forEach(listener -> listener.accept(this));
    }
}
