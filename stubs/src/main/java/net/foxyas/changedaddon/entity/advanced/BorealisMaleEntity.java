// Stand-in for Changed Addon: BorealisMaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class BorealisMaleEntity {
}
