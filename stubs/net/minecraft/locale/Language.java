// Stand-in for Minecraft's Language: en_us lang files from every classpath entry, loaded per namespace on demand.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();
    private final Set<String> loadedNamespaces = new HashSet<>();
    private Language() {
    }
    public static Language getInstance() { return INSTANCE; }
    public String getOrDefault(String key) { return getOrDefault(key, key); }
    public synchronized String getOrDefault(String key, String fallback) {
        loadFor(key);
        return entries.getOrDefault(key, fallback);
    }
    public synchronized boolean has(String key) {
        loadFor(key);
        return entries.containsKey(key);
    }
    private void loadFor(String key) {
        load("minecraft");
        load("eldritch_integrations");
        for (String part : key.split("\\.")) {
            if (!part.isEmpty() && part.chars().allMatch(c -> c == '_' || c == '-' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9')) { load(part); }
        }
    }
    private void load(String namespace) {
        if (!loadedNamespaces.add(namespace)) { return; }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) { loader = Language.class.getClassLoader(); }
        try {
            Enumeration<URL> files = loader.getResources("assets/" + namespace + "/lang/en_us.json");
            while (files.hasMoreElements()) {
                URL file = files.nextElement();
                try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        entries.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        } catch (IOException e) { throw new UncheckedIOException("Could not read lang files for " + namespace, e); }
    }
}
