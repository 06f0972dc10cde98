// Stand-in for Leashable Collars: SignedDeeds, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars;

import java.util.List;
import java.util.UUID;

/** The deeds a player has signed, one entry per owner. */
public record SignedDeeds(List<Entry> entries) {
    public static final SignedDeeds EMPTY = new SignedDeeds(List.of());

    /** The deed signed to the given owner, or null. */
    public Entry from(UUID owner) {
        for (Entry entry : this.entries) {
            if (entry.owner().equals(owner)) {
                return entry;
            }
        }
        return null;
    }

    public record Entry(UUID owner) {
    }
}
