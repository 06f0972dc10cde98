// Stand-in for Changed Addon: Exp1FemaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class Exp1FemaleEntity {
}
