// Stand-in for REI: ScreenOverlay, only the members this mod uses.
package me.shedaniel.rei.api.client.overlay;

public abstract class ScreenOverlay {
    /** Rebuilds the overlay's entry list on the next frame. */
    public void queueReloadOverlay() {
    }
}
