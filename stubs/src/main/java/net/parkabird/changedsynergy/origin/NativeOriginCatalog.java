// Stand-in for Changed Synergy: NativeOriginCatalog, only the members this mod uses.
package net.parkabird.changedsynergy.origin;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;

public class NativeOriginCatalog {
    public static boolean allowed(TransfurVariant<?> variant) {
        return variant != null;
    }
}
