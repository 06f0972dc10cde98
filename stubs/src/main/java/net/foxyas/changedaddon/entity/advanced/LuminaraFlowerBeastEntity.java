// Stand-in for Changed Addon: LuminaraFlowerBeastEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class LuminaraFlowerBeastEntity {
}
