// Stand-in for REI: ScreenOverlay, only the members this mod uses.
package me.shedaniel.rei.api.client.overlay;

public class ScreenOverlay {
}
