// Stand-in for Forge's RegistryObject (host stand-in): looks its value up once the registry is filled.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<?>> registryKey;
    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<?>> registryKey) { this.id = id; this.registryKey = registryKey; }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private T value() { return (T) ForgeRegistry.of((ResourceKey) registryKey).getValue(id); }

    @Override
    public T get() {
        // An unregistered item id may give air here. Forge throws.
        T value = value();
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }

    public ResourceLocation getId() { return id; }
}
