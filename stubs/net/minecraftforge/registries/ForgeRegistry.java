// Stand-in for Forge's ForgeRegistry (host stand-in): one id-to-value map per registry key; items answer air for an unknown id.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new ConcurrentHashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    private ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key.location(), k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
    }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override public synchronized V getValue(ResourceLocation id) {
        return values.containsKey(id) || !key.location().equals(ForgeRegistries.Keys.ITEMS.location()) ? values.get(id) : values.get(new ResourceLocation("air"));
    }

    /**
     * An unregistered value gives null here for every registry, unlike Forge's ForgeRegistry,
     * which answers its default key for a defaulted registry such as items.
     */
    @Override public synchronized ResourceLocation getKey(V value) { return keys.get(value); }

    @Override public synchronized boolean containsKey(ResourceLocation id) { return values.containsKey(id); }

    @Override public synchronized Collection<V> getValues() { return List.copyOf(values.values()); }

    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (values.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        values.put(id, value);
        keys.put(value, id);
    }
}
