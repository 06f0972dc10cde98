// Stand-in for Changed Addon: LatexSnowFoxFoxyasRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.mobs;

public class LatexSnowFoxFoxyasRenderer {
}
