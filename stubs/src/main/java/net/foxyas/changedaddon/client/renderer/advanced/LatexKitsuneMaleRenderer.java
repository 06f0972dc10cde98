// Stand-in for Changed Addon: LatexKitsuneMaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

public class LatexKitsuneMaleRenderer {
}
