// Stand-in for Changed: GasWolfFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class GasWolfFemaleRenderer {
}
