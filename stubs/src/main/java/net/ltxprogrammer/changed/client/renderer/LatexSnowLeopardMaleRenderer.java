// Stand-in for Changed: LatexSnowLeopardMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexSnowLeopardMaleRenderer {
}
