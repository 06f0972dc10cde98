// Stand-in for Changed: GasTigerRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class GasTigerRenderer {
}
