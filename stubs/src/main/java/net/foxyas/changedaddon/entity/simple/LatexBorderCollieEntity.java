// Stand-in for Changed Addon: LatexBorderCollieEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class LatexBorderCollieEntity {
}
