// Stand-in for Changed: LatexMedusaCat, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexMedusaCat {
}
