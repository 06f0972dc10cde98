// Stand-in for Changed Addon: LatexWindCatMaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class LatexWindCatMaleRenderer {
}
