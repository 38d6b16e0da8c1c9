// Stand-in for Minecraft's ResourceLocation ("namespace:path" id; namespace defaults to "minecraft").
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public final class ResourceLocation {
    public static final Codec<ResourceLocation> f_135803_ = json -> new ResourceLocation(Codec.STRING.decodeJson(json));
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace == null || namespace.isEmpty() ? "minecraft" : namespace;
        this.path = path;
        if (!this.namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/_.-]*")) {
            // Minecraft throws ResourceLocationException here rather than
            // IllegalArgumentException.
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in location: " + this.namespace + ":" + path);
        }
    }

    public ResourceLocation(String location) { this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1)); }
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }
    @Override
    public boolean equals(Object other) { return other instanceof ResourceLocation location && namespace.equals(location.namespace) && path.equals(location.path); }
    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override
    public String toString() { return namespace + ":" + path; }
}
