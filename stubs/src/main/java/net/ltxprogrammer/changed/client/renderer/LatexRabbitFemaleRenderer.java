// Stand-in for Changed: LatexRabbitFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexRabbitFemaleRenderer {
}
