// Stand-in for Changed Addon: LatexSnepRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class LatexSnepRenderer {
}
