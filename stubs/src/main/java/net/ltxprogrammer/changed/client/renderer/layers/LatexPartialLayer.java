// Stand-in for Changed: LatexPartialLayer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.layers;

public class LatexPartialLayer<T, U, V> {
}
