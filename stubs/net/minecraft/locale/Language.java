// Stand-in for Minecraft's Language: en_us lang files from every classpath entry, loaded on demand for each namespace-like part of a key.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();
    private final Set<String> loaded = new HashSet<>();
    public static Language getInstance() { return INSTANCE; }

    public synchronized String getOrDefault(String key) {
        // Minecraft loads every namespace's lang files when resources reload; this stub reads only
        // en_us, lazily, treating each dot-separated part of the key as a namespace.
        for (String namespace : key.split("\\.")) {
            if (loaded.add(namespace)) { load(namespace); }
        }
        return entries.getOrDefault(key, key);
    }

    private void load(String namespace) {
        try {
            for (URL file : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(entry -> entries.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        } catch (IOException e) { throw new UncheckedIOException("Could not read lang files for " + namespace, e); }
    }
}
