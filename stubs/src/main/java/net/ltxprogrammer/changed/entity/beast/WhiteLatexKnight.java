// Stand-in for Changed: WhiteLatexKnight, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class WhiteLatexKnight {
}
