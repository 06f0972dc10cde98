// Stand-in for Changed Addon: LatexKitsuneFemaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class LatexKitsuneFemaleEntity {
}
