// Stand-in for Changed Addon: BunyEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class BunyEntity {
}
