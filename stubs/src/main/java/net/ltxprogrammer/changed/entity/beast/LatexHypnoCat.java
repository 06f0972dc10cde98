// Stand-in for Changed: LatexHypnoCat, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexHypnoCat {
}
