// Stand-in for Changed: CustomEyesLayer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.layers;

public class CustomEyesLayer {
}
