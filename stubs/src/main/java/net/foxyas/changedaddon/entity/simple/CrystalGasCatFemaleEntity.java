// Stand-in for Changed Addon: CrystalGasCatFemaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class CrystalGasCatFemaleEntity {
}
