// Stand-in for Changed: LatexRabbitMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexRabbitMaleRenderer {
}
