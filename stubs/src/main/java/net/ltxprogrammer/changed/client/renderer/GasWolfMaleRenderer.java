// Stand-in for Changed: GasWolfMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class GasWolfMaleRenderer {
}
