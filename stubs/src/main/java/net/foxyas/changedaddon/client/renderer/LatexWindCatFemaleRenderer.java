// Stand-in for Changed Addon: LatexWindCatFemaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class LatexWindCatFemaleRenderer {
}
