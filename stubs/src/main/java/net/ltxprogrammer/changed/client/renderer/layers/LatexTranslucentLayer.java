// Stand-in for Changed: LatexTranslucentLayer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.layers;

public class LatexTranslucentLayer<T, U> {
}
