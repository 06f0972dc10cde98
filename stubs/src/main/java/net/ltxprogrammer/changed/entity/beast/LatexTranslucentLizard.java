// Stand-in for Changed: LatexTranslucentLizard, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexTranslucentLizard {
}
