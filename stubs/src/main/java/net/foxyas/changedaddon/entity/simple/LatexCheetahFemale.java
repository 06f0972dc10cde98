// Stand-in for Changed Addon: LatexCheetahFemale, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class LatexCheetahFemale {
}
