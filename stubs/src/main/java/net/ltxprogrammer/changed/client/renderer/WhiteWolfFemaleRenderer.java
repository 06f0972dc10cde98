// Stand-in for Changed: WhiteWolfFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class WhiteWolfFemaleRenderer {
}
