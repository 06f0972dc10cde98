// Stand-in for Changed: LatexSniperDogRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexSniperDogRenderer {
}
