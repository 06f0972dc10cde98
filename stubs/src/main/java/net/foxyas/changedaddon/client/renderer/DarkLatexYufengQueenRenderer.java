// Stand-in for Changed Addon: DarkLatexYufengQueenRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class DarkLatexYufengQueenRenderer {
}
