// Stand-in for Changed: GasMaskLayer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.layers;

public class GasMaskLayer {
}
