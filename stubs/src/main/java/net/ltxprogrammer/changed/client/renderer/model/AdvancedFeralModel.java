// Stand-in for Changed: AdvancedFeralModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model;

public class AdvancedFeralModel {
}
