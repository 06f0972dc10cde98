// Stand-in for Changed Addon: LatexSnowFoxMaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class LatexSnowFoxMaleRenderer {
}
