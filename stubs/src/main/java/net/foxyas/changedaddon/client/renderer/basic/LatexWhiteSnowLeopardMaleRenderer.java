// Stand-in for Changed Addon: LatexWhiteSnowLeopardMaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.basic;

public class LatexWhiteSnowLeopardMaleRenderer {
}
