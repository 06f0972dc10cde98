// Stand-in for Changed Addon: LatexSnowFoxMaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class LatexSnowFoxMaleEntity {
}
