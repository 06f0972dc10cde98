// Stand-in for Changed: WhiteLatexCentaur, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class WhiteLatexCentaur {
}
