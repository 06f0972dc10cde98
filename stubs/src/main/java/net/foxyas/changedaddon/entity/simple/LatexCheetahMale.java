// Stand-in for Changed Addon: LatexCheetahMale, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class LatexCheetahMale {
}
