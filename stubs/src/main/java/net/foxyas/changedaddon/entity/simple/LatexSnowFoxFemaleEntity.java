// Stand-in for Changed Addon: LatexSnowFoxFemaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class LatexSnowFoxFemaleEntity {
}
