// Stand-in for Changed: AdvancedHumanoidRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class AdvancedHumanoidRenderer<T, U> {
}
