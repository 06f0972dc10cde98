// Stand-in for Changed: WornExoskeletonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.accessory;

public class WornExoskeletonRenderer {
}
