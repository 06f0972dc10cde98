// Stand-in for Changed: LatexMimicPlantRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexMimicPlantRenderer {
}
