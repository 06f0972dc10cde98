// Stand-in for Changed: SharkRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class SharkRenderer {
}
