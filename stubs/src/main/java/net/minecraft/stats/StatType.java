// Stand-in for Minecraft 1.20.1: StatType, a family of statistics keyed by a value.
package net.minecraft.stats;

public class StatType<T> {
    private final String name;

    public StatType(String name) {
        this.name = name;
    }

    public Stat<T> m_12902_(T value) {
        return new Stat<>(this, value);
    }

    @Override
    public String toString() {
        return name;
    }
}
