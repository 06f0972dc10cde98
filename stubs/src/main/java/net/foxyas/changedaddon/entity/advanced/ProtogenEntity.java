// Stand-in for Changed Addon: ProtogenEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class ProtogenEntity {
}
