// Stand-in for EMI: EmiStackList, only the members this mod uses.
package dev.emi.emi.registry;

import java.util.ArrayList;
import java.util.List;
import dev.emi.emi.api.stack.EmiStack;

public class EmiStackList {
    public static List<EmiStack> stacks = new ArrayList<>();
    public static List<EmiStack> filteredStacks = new ArrayList<>();

    /** Rebuilds the shown list from all stacks. */
    public static void bakeFiltered() {
        filteredStacks = new ArrayList<>(stacks);
    }
}
