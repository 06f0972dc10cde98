// Stand-in for Changed: SharkModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model;

public class SharkModel<T> {
}
