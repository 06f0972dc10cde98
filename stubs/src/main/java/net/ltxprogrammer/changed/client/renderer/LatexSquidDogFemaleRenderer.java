// Stand-in for Changed: LatexSquidDogFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexSquidDogFemaleRenderer {
}
