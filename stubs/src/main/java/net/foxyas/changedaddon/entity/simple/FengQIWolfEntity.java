// Stand-in for Changed Addon: FengQIWolfEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class FengQIWolfEntity {
}
