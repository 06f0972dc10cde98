// Stand-in for Changed Addon: LatexDazedRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

public class LatexDazedRenderer {
}
