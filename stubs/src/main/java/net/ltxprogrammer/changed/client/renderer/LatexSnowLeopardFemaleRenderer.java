// Stand-in for Changed: LatexSnowLeopardFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexSnowLeopardFemaleRenderer {
}
