// Stand-in for Changed: LatexStiger, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexStiger {
}
