// Stand-in for Changed: LatexSiameseCat, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexSiameseCat {
}
