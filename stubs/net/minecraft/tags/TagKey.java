// Stand-in for Minecraft's TagKey; contains(id) reads data/<ns>/tags/<folder>/<path>.json from every classpath entry.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TagKey<T> {
    private static final Map<String, TagKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;
    private volatile Set<ResourceLocation> ids;
    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return create(registry, location);
    }
    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) VALUES.computeIfAbsent(registry.location() + " / " + location, key -> new TagKey<>(registry, location));
    }
    public ResourceKey<? extends Registry<T>> registry() { return registry; }
    public ResourceLocation location() { return location; }
    public boolean contains(ResourceLocation entryId) { return ids().contains(entryId); }
    public Set<ResourceLocation> ids() {
        if (ids == null) { ids = Collections.unmodifiableSet(resolve(location, new HashSet<>())); }
        return ids;
    }
    private String folder() {
        String name = registry.location().m_135815_();
        return name.equals("item") ? "items" : name.equals("block") ? "blocks" : name + "s";
    }
    private Set<ResourceLocation> resolve(ResourceLocation tag, Set<ResourceLocation> visiting) {
        Set<ResourceLocation> result = new LinkedHashSet<>();
        if (!visiting.add(tag)) { return result; }
        for (JsonElement entry : readEntries(tag)) {
            String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
            if (id.startsWith("#")) {
                result.addAll(resolve(new ResourceLocation(id.substring(1)), visiting));
            } else {
                result.add(new ResourceLocation(id));
            }
        }
        visiting.remove(tag);
        return result;
    }
    private List<JsonElement> readEntries(ResourceLocation tag) {
        String path = "data/" + tag.m_135827_() + "/tags/" + folder() + "/" + tag.m_135815_() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) { loader = TagKey.class.getClassLoader(); }
        List<JsonElement> entries = new ArrayList<>();
        try {
            Enumeration<URL> files = loader.getResources(path);
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) { entries.clear(); }
                    if (json.has("values")) { json.getAsJsonArray("values").forEach(entries::add); }
                }
            }
        } catch (IOException e) { throw new UncheckedIOException("Could not read tag file " + path, e); }
        return entries;
    }
    @Override
    public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
