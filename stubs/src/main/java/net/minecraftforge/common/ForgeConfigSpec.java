// Stand-in for Forge 47 (Minecraft 1.20.1): ForgeConfigSpec, only the members this mod uses.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A config's entries over a night-config CommentedConfig (in memory until the host sets a loaded one). */
public class ForgeConfigSpec {
    private final List<DoubleValue> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<DoubleValue> values, CommentedConfig config) {
        this.values = values;
        this.config = config;
    }

    /** Puts a loaded config under the spec, filling in missing entries with their defaults. */
    public void setConfig(CommentedConfig config) {
        // This stub only fills in missing entries and leaves out-of-range values stored as they
        // are, unlike Forge, whose setConfig also corrects invalid entries to their defaults and
        // saves the file.
        for (DoubleValue value : values) if (!config.contains(value.path)) config.set(value.path, value.defaultValue);
        this.config = config;
    }

    public CommentedConfig getConfig() {
        return config;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<DoubleValue> values = new ArrayList<>();
        private final List<String[]> comments = new ArrayList<>();
        private String pendingComment;

        public Builder() {
        }

        public Builder comment(String... comment) {
            pendingComment = String.join("\n", comment);
            return this;
        }

        public Builder push(String name) {
            path.addAll(Arrays.asList(name.split("\\.")));
            if (pendingComment != null) comments.add(new String[] {String.join(".", path), pendingComment});
            pendingComment = null;
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) throw new IllegalArgumentException("Attempted to pop off more folders than available");
            path.remove(path.size() - 1);
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            List<String> full = new ArrayList<>(path);
            full.addAll(Arrays.asList(name.split("\\.")));
            DoubleValue value = new DoubleValue(full, defaultValue, min, max);
            if (pendingComment != null) comments.add(new String[] {String.join(".", full), pendingComment});
            pendingComment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            CommentedConfig config = CommentedConfig.inMemory();
            for (DoubleValue value : values) config.set(value.path, value.defaultValue);
            for (String[] comment : comments) config.setComment(comment[0], comment[1]);
            ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values), config);
            for (DoubleValue value : values) value.spec = spec;
            return spec;
        }
    }

    public static class DoubleValue implements java.util.function.Supplier<Double> {
        private final List<String> path;
        private final double defaultValue;
        private final double min;
        private final double max;
        private ForgeConfigSpec spec;

        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        /** The configured value, or the default when it is missing or out of range. */
        @Override
        public Double get() {
            if (spec == null) throw new IllegalStateException("Cannot get config value before spec is built");
            Object raw = spec.config.get(path);
            if (!(raw instanceof Number n)) return defaultValue;
            double v = n.doubleValue();
            return v < min || v > max ? defaultValue : v;
        }

        public void set(double value) {
            if (spec == null) throw new IllegalStateException("Cannot set config value before spec is built");
            spec.config.set(path, value);
        }
    }
}
