// Stand-in for Changed: LatexHumanoidArmorLayer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.layers;

public class LatexHumanoidArmorLayer {
}
