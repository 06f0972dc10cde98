// Stand-in for Changed Addon: LatexSnowFoxFemaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class LatexSnowFoxFemaleRenderer {
}
