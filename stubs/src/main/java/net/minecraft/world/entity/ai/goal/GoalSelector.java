// Stand-in for Minecraft 1.20.1: GoalSelector, only the members this mod uses.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
    }

    /** One AI step: stops goals that can't go on, starts usable ones, ticks the running ones. */
    public void tick(int tickCount) {
        for (Entry entry : goals) {
            if (entry.running[0] && !entry.goal.m_8045_()) {
                entry.running[0] = false;
                entry.goal.m_8041_();
            } else if (!entry.running[0] && entry.goal.m_8036_()) {
                entry.running[0] = true;
                entry.goal.start();
            }
            // Goals that don't ask for every tick run every other tick, as in the game.
            if (entry.running[0] && (entry.goal.m_183429_() || tickCount % 2 == 0)) entry.goal.m_8037_();
        }
    }

    private record Entry(int priority, Goal goal, boolean[] running) {
        Entry(int priority, Goal goal) {
            this(priority, goal, new boolean[1]);
        }
    }
}
