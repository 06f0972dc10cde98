// Stand-in for Changed Addon: PuroKindFemaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class PuroKindFemaleEntity {
}
