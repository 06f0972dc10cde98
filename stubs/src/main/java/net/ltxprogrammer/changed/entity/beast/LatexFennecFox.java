// Stand-in for Changed: LatexFennecFox, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexFennecFox {
}
