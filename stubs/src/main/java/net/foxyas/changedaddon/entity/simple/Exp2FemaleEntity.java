// Stand-in for Changed Addon: Exp2FemaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class Exp2FemaleEntity {
}
