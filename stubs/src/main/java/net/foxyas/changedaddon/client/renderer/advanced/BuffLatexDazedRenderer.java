// Stand-in for Changed Addon: BuffLatexDazedRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

public class BuffLatexDazedRenderer {
}
