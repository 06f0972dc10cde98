// Stand-in for Changed: LatexSquirrelRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexSquirrelRenderer {
}
