// Stand-in for Changed Addon: LatexSquidTigerSharkRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class LatexSquidTigerSharkRenderer {
}
