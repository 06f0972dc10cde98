// Stand-in for Changed Addon: PuroKindMaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class PuroKindMaleEntity {
}
