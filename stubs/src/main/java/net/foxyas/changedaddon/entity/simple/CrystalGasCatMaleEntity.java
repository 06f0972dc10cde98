// Stand-in for Changed Addon: CrystalGasCatMaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class CrystalGasCatMaleEntity {
}
