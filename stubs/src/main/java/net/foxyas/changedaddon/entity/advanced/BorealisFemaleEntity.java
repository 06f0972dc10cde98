// Stand-in for Changed Addon: BorealisFemaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class BorealisFemaleEntity {
}
