// Stand-in for Changed: LatexSquidDogMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexSquidDogMaleRenderer {
}
