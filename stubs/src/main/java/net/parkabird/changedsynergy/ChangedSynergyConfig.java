// Stand-in for Changed Synergy: ChangedSynergyConfig, only the members this mod uses.
package net.parkabird.changedsynergy;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ChangedSynergyConfig {
    public static final Common COMMON = new Common();

    public static class Common {
        private final List<String> disabledOriginFormIds = new ArrayList<>();
        /** Form ids that may not be chosen as origins. */
        public final Supplier<List<String>> disabledOriginForms = () -> this.disabledOriginFormIds;
    }
}
