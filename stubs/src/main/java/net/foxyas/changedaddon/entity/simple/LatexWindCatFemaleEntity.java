// Stand-in for Changed Addon: LatexWindCatFemaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class LatexWindCatFemaleEntity {
}
