/*
 * Answers a tag test on entity types, falling back from a pooltoy form to its source type.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion;

import net.ltxprogrammer.changed.init.ChangedTags;
import net.minecraft.world.entity.EntityType;

/**
 * A type counts as hypnotic if it is tagged as a benign latex, or if it is a
 * pooltoy form whose source type is.
 */
public final class PooltoyVisorRules {
    private PooltoyVisorRules() {
    }

    public static boolean isHypnotic(EntityType<?> type) {
        if (type.m_204039_(ChangedTags.EntityTypes.BENIGN_LATEXES))
            return true;
        // Entries are scanned on every call and the first one with this type decides; a type that
        // is no form falls through to false.
        for (ExpandedPooltoys.Entry<?> entry : ExpandedPooltoys.allEntries())
            if (entry.type().get() == type)
                return entry.originalType().get().m_204039_(ChangedTags.EntityTypes.BENIGN_LATEXES);
        return false;
    }
}
