// Stand-in for Changed: LatexMimicPlant, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexMimicPlant {
}
