// Stand-in for Minecraft 1.20.1: ItemCooldowns, only the members this mod uses.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) {
        Integer end = cooldowns.get(item);
        return end != null && end > tickCount;
    }

    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, tickCount + ticks);
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(end -> end <= tickCount);
    }
}
