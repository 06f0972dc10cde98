// Stand-in for REI: REIRuntime, only the members this mod uses.
package me.shedaniel.rei.api.client;

import java.util.Optional;
import me.shedaniel.rei.api.client.overlay.ScreenOverlay;

public interface REIRuntime {
    /** The runtime of the running REI (none before it starts: no overlay is shown). */
    static REIRuntime getInstance() {
        return me.shedaniel.rei.impl.client.REIRuntimeImpl.current();
    }

    Optional<ScreenOverlay> getOverlay();
}
