// Stand-in for Changed Addon: LatexSnepEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class LatexSnepEntity {
}
