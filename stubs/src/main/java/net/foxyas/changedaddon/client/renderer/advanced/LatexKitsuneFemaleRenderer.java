// Stand-in for Changed Addon: LatexKitsuneFemaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

public class LatexKitsuneFemaleRenderer {
}
