// Stand-in for Changed: WhiteWolfMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class WhiteWolfMaleRenderer {
}
