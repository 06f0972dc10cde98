// Stand-in for EMI: EmiRegistry, only the members this mod uses.
package dev.emi.emi.api;

import java.util.function.Predicate;
import dev.emi.emi.api.stack.EmiStack;

public interface EmiRegistry {
    void addEmiStack(EmiStack stack);

    void removeEmiStacks(Predicate<EmiStack> predicate);
}
