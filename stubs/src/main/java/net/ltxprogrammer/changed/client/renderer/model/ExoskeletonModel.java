// Stand-in for Changed: ExoskeletonModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model;

public class ExoskeletonModel {
}
