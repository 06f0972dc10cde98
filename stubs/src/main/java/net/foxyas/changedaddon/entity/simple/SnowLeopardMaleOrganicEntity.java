// Stand-in for Changed Addon: SnowLeopardMaleOrganicEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class SnowLeopardMaleOrganicEntity {
}
