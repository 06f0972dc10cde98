// Stand-in for Changed: LatexMedusaCatRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexMedusaCatRenderer {
}
