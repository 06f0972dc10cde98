// Stand-in for Changed Addon: LatexWindCatMaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class LatexWindCatMaleEntity {
}
