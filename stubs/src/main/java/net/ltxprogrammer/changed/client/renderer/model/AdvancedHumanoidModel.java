// Stand-in for Changed: AdvancedHumanoidModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model;

public class AdvancedHumanoidModel<T> {
}
