// Stand-in for Changed Addon: SnowLeopardFemaleOrganicEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class SnowLeopardFemaleOrganicEntity {
}
