// Stand-in for Changed Addon: LatexCalicoCatRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.basic;

public class LatexCalicoCatRenderer {
}
