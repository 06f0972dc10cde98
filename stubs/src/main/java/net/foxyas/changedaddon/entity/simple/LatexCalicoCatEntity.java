// Stand-in for Changed Addon: LatexCalicoCatEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class LatexCalicoCatEntity {
}
