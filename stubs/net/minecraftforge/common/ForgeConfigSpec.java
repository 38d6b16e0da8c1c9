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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;
import org.slf4j.Logger;

/**
 * Unlike Forge, where the mod config system owns loading and saving the file, this spec reads and
 * writes its own TOML file starting from load.
 */
public class ForgeConfigSpec {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private Path file;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    public synchronized void load(Path file) {
        this.file = file;
        CommentedConfig read = null;
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                read = TomlFormat.instance().createParser().parse(reader);
            } catch (IOException | ParsingException e) {
                LOGGER.warn("Config file {} could not be read ({}); writing defaults", file, e.getMessage());
            }
        }
        boolean rewrite = read == null;
        for (ConfigValue<?> value : values) {
            Object raw = read == null ? null : read.get(value.path);
            if (!value.load(raw) && read != null) {
                LOGGER.warn("Incorrect key {} was corrected from {} to {}.", String.join(".", value.path), raw, value.get());
                rewrite = true;
            }
        }
        if (rewrite) { save(); }
    }

    private synchronized void save() {
        if (file == null) { return; }
        CommentedConfig out = CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
        for (ConfigValue<?> value : values) {
            out.set(value.path, value.get());
            if (value.comment != null) { out.setComment(value.path, value.comment); }
        }
        sectionComments.forEach(out::setComment);
        try {
            Files.createDirectories(file.getParent());
            TomlFormat.instance().createWriter().write(out, file, WritingMode.REPLACE);
        } catch (IOException e) { throw new UncheckedIOException("Could not write config " + file, e); }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            if (comment != null) { sectionComments.put(List.copyOf(path), comment); }
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(key(name), defaultValue, comment)); }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(key(name), defaultValue, (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max, min, max));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values, sectionComments);
            values.forEach(value -> value.spec = spec);
            return spec;
        }

        private List<String> key(String name) { return Stream.concat(path.stream(), Stream.of(name)).toList(); }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final UnaryOperator<Object> correct;
        private ForgeConfigSpec spec;
        private volatile T value;

        ConfigValue(List<String> path, T defaultValue, String comment, UnaryOperator<Object> correct) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.correct = correct;
            this.value = defaultValue;
        }

        @SuppressWarnings("unchecked")
        private boolean load(Object raw) {
            Object corrected = raw == null ? null : correct.apply(raw);
            value = corrected == null ? defaultValue : (T) corrected;
            return raw != null && raw.equals(corrected);
        }

        @Override
        public T get() { return value; }

        /**
         * Writes the whole file on every call once a file has been loaded; Forge's set changes
         * only the value and leaves writing to save().
         */
        public void set(T newValue) {
            value = Objects.requireNonNull(newValue);
            spec.save();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) { super(path, defaultValue, comment, raw -> raw instanceof Boolean ? raw : null); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, String comment, int min, int max) { super(path, defaultValue, comment, raw -> raw instanceof Integer i ? Math.max(min, Math.min(max, i)) : null); }
    }
}
