// Stand-in for Changed: WhiteLatexKnightFusion, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class WhiteLatexKnightFusion {
}
