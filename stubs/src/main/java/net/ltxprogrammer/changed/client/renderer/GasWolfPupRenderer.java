// Stand-in for Changed: GasWolfPupRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class GasWolfPupRenderer {
}
