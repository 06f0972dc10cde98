// Stand-in for Changed Addon: LatexKitsuneMaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class LatexKitsuneMaleEntity {
}
