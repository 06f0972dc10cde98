// Stand-in for Changed: GasSkunkRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class GasSkunkRenderer {
}
