// Stand-in for Changed: LatexCrocodile, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexCrocodile {
}
