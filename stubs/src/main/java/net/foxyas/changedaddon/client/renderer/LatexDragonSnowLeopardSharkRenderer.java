// Stand-in for Changed Addon: LatexDragonSnowLeopardSharkRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class LatexDragonSnowLeopardSharkRenderer {
}
