// Stand-in for Changed: TransfurCapeLayer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.layers;

public class TransfurCapeLayer {
}
