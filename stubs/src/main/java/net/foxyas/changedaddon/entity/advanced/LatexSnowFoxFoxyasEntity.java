// Stand-in for Changed Addon: LatexSnowFoxFoxyasEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class LatexSnowFoxFoxyasEntity {
}
