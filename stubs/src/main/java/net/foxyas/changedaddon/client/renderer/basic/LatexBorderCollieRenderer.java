// Stand-in for Changed Addon: LatexBorderCollieRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.basic;

public class LatexBorderCollieRenderer {
}
