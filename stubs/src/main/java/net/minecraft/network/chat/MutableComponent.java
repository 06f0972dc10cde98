// Stand-in for Minecraft 1.20.1: MutableComponent, what Component's factories return.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

/** Holds either literal text or a translation key with arguments, its formats and its siblings. */
public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> formats = new ArrayList<>();

    private MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object[] args) {
        return new MutableComponent(null, key, args == null ? new Object[0] : args);
    }

    public String text() {
        return text;
    }

    public String key() {
        return key;
    }

    public Object[] args() {
        return args;
    }

    public List<Component> siblings() {
        return siblings;
    }

    public List<ChatFormatting> formats() {
        return formats;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        // Each format is appended, repeats and second colors included; Minecraft merges it into
        // one style, where a later color replaces the earlier.
        formats.add(format);
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, key, args.clone());
        copy.siblings.addAll(siblings);
        copy.formats.addAll(formats);
        return copy;
    }

    /** Literal text as is; a translation as its key (no language is loaded), then the siblings. */
    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(key != null ? key : text);
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
