// Stand-in for Minecraft 1.20.1: AdvancementProgress, a player's progress on one advancement.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.Set;

/** Done once every criterion of the advancement is obtained. */
public class AdvancementProgress {
    private final Set<String> criteria;
    private final Set<String> obtained = new LinkedHashSet<>();

    public AdvancementProgress(Set<String> criteria) {
        this.criteria = new LinkedHashSet<>(criteria);
    }

    public boolean m_8193_() {
        return !criteria.isEmpty() && obtained.containsAll(criteria);
    }

    /** Marks the criterion obtained; true when it was not yet. */
    public boolean grant(String criterion) {
        return criteria.contains(criterion) && obtained.add(criterion);
    }
}
