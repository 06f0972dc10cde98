// Stand-in for Changed Addon: SnowLeopardPartialEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.partials;

public class SnowLeopardPartialEntity {
}
