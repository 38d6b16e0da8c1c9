// Stand-in for Minecraft's TagKey; contains(id) reads the "values" of data/<ns>/tags/<registry>s/<path>.json from every classpath entry.
package net.minecraft.tags;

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
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class TagKey<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;
    private Set<ResourceLocation> ids;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    public synchronized boolean contains(ResourceLocation entryId) {
        if (ids == null) { ids = read(); }
        return ids.contains(entryId);
    }

    private Set<ResourceLocation> read() {
        String path = "data/" + location.m_135827_() + "/tags/" + registry.location().m_135815_() + "s/" + location.m_135815_() + ".json";
        Set<ResourceLocation> entries = new HashSet<>();
        try {
            for (URL file : Collections.list(TagKey.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) { entries.clear(); }
                    // Only plain id strings work here: a "#" tag reference fails the
                    // ResourceLocation check and an object entry fails getAsString, whereas
                    // Minecraft resolves both.
                    json.getAsJsonArray("values").forEach(entry -> entries.add(new ResourceLocation(entry.getAsString())));
                }
            }
        } catch (IOException e) { throw new UncheckedIOException("Could not read tag file " + path, e); }
        return entries;
    }
}
