// Stand-in for Minecraft 1.20.1: CompoundTag, only the members this mod uses.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps its values in a map: nested tags as tags, strings as StringTag, numbers boxed and UUIDs
 * as UUID. Getters return the stored value, or the game's default (0, false, "", empty tag).
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public CompoundTag() {
    }

    public Set<String> getAllKeys() {
        return values.keySet();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /** Type ids as the game numbers them: 1-6 numbers, 8 string, 9 list, 10 compound, 99 any number. */
    public boolean m_128425_(String key, int type) {
        Object v = values.get(key);
        if (v == null) return false;
        // Any number matches every id not listed, where the game wants the exact numeric type, so
        // asking for 3 (int) on a stored long is true here and false in the game.
        return switch (type) {
            case 8 -> v instanceof StringTag;
            case 9 -> v instanceof ListTag;
            case 10 -> v instanceof CompoundTag;
            case 11 -> v instanceof UUID;
            case 99 -> v instanceof Number;
            default -> v instanceof Number;
        };
    }

    /**
     * Returns the new tag, unlike the game, which returns the tag it replaced or null.
     */
    public Tag m_128365_(String key, Tag tag) {
        values.put(key, tag);
        return tag;
    }

    public void m_128359_(String key, String value) {
        values.put(key, StringTag.m_129297_(value));
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof UUID;
    }

    public UUID m_128342_(String key) {
        Object v = values.get(key);
        return v instanceof UUID u ? u : new UUID(0L, 0L);
    }

    public byte m_128445_(String key) {
        return values.get(key) instanceof Number n ? n.byteValue() : 0;
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public float m_128457_(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0.0F;
    }

    public double m_128459_(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0.0D;
    }

    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    public String m_128461_(String key) {
        Object v = values.get(key);
        return v instanceof StringTag s ? s.m_7916_() : "";
    }

    public CompoundTag m_128469_(String key) {
        Object v = values.get(key);
        return v instanceof CompoundTag c ? c : new CompoundTag();
    }

    /**
     * Ignores the element type, unlike the game, which gives an empty list when a non-empty stored
     * list holds another type.
     */
    public ListTag m_128437_(String key, int elementType) {
        Object v = values.get(key);
        return v instanceof ListTag l ? l : new ListTag();
    }

    /** Copies the other tag's entries into this one, merging nested compounds. */
    public CompoundTag merge(CompoundTag other) {
        for (Map.Entry<String, Object> e : other.values.entrySet()) {
            Object mine = values.get(e.getKey());
            if (e.getValue() instanceof CompoundTag c && mine instanceof CompoundTag m) m.merge(c);
            else values.put(e.getKey(), e.getValue() instanceof Tag t ? t.m_6426_() : e.getValue());
        }
        return this;
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        for (Map.Entry<String, Object> e : values.entrySet())
            copy.values.put(e.getKey(), e.getValue() instanceof Tag t ? t.m_6426_() : e.getValue());
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Prints the Java map form {key=value}, not the game's SNBT text.
        return values.toString();
    }
}
