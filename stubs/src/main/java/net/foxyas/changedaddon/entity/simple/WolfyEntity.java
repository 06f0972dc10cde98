// Stand-in for Changed Addon: WolfyEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class WolfyEntity {
}
