// Stand-in for Forge's ForgeConfigSpec, backed by night-config TOML: defaults, comments, range correction, save on set.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.mojang.logging.LogUtils;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;
import org.slf4j.Logger;

public class ForgeConfigSpec {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private Path file;
    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = List.copyOf(values);
        this.sectionComments = Map.copyOf(sectionComments);
    }
    public synchronized boolean isLoaded() { return file != null; }
    public synchronized void load(Path file) {
        this.file = file;
        CommentedConfig read = null;
        boolean rewrite = true;
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                read = TomlFormat.instance().createParser().parse(reader);
                rewrite = false;
            } catch (IOException | ParsingException e) {
                LOGGER.warn("Config file {} could not be read ({}); writing defaults", file, e.getMessage());
            }
        }
        for (ConfigValue<?> value : values) {
            Object raw = read == null ? null : read.get(value.path);
            if (raw != null && value.accepts(raw)) {
                value.load(raw);
            } else {
                value.reset();
                if (read != null) {
                    LOGGER.warn("Incorrect key {} was corrected from {} to its default, {}.", String.join(".", value.path), raw, value.defaultValue);
                    rewrite = true;
                }
            }
        }
        if (rewrite) { save(); }
    }
    public synchronized void save() {
        if (file == null) { return; }
        CommentedConfig out = CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
        for (ConfigValue<?> value : values) {
            out.set(value.path, value.get());
            if (value.comment != null) { out.setComment(value.path, value.comment); }
        }
        sectionComments.forEach(out::setComment);
        try {
            if (file.getParent() != null) { Files.createDirectories(file.getParent()); }
            TomlFormat.instance().createWriter().write(out, file, WritingMode.REPLACE);
        } catch (IOException e) { throw new UncheckedIOException("Could not write config " + file, e); }
    }
    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String pendingComment;
        public Builder comment(String... comment) {
            pendingComment = String.join("\n", comment);
            return this;
        }
        public Builder push(String path) { return push(Arrays.asList(path.split("\\."))); }
        public Builder push(List<String> path) {
            currentPath.addAll(path);
            if (pendingComment != null) {
                sectionComments.put(List.copyOf(currentPath), pendingComment);
                pendingComment = null;
            }
            return this;
        }
        public Builder pop() { return pop(1); }
        public Builder pop(int count) {
            if (count > currentPath.size()) {
                throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
            }
            for (int i = 0; i < count; i++) { currentPath.remove(currentPath.size() - 1); }
            return this;
        }
        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue, takeComment(null)));
        }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            if (min > max) { throw new IllegalArgumentException("Range min must be less than max."); }
            String range = min == Integer.MIN_VALUE ? "< " + max : max == Integer.MAX_VALUE ? "> " + min : min + " ~ " + max;
            return add(new IntValue(fullPath(path), defaultValue, takeComment("Range: " + range), min, max));
        }
        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values, sectionComments);
            values.forEach(value -> value.spec = spec);
            return spec;
        }
        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(Arrays.asList(path.split("\\.")));
            return List.copyOf(full);
        }
        private String takeComment(String extra) {
            String comment = pendingComment == null ? extra : extra == null ? pendingComment : pendingComment + "\n" + extra;
            pendingComment = null;
            return comment;
        }
        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }
    public abstract static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private ForgeConfigSpec spec;
        private volatile T value;
        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.value = defaultValue;
        }
        abstract boolean accepts(Object raw);
        abstract T convert(Object raw);
        void load(Object raw) { value = convert(raw); }
        void reset() { value = defaultValue; }
        public List<String> getPath() { return path; }
        public T getDefault() { return defaultValue; }
        @Override
        public T get() { return value; }
        public void set(T newValue) {
            value = Objects.requireNonNull(newValue);
            if (spec != null) { spec.save(); }
        }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Boolean defaultValue, String comment) { super(path, defaultValue, comment); }
        @Override
        boolean accepts(Object raw) { return raw instanceof Boolean; }
        @Override
        Boolean convert(Object raw) { return (Boolean) raw; }
    }
    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;
        IntValue(List<String> path, Integer defaultValue, String comment, int min, int max) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }
        @Override
        boolean accepts(Object raw) {
            if (!(raw instanceof Integer || raw instanceof Long || raw instanceof Short || raw instanceof Byte)) { return false; }
            long number = ((Number) raw).longValue();
            return number >= min && number <= max;
        }
        @Override
        Integer convert(Object raw) { return ((Number) raw).intValue(); }
    }
}
