// Stand-in for Changed: LatexHumanoidArmorModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model.armor;

public class LatexHumanoidArmorModel<T, U> {
}
