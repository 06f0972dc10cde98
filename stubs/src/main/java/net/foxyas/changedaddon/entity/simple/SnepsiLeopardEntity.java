// Stand-in for Changed Addon: SnepsiLeopardEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class SnepsiLeopardEntity {
}
