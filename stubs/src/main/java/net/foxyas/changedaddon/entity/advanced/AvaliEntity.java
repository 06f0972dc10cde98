// Stand-in for Changed Addon: AvaliEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class AvaliEntity {
}
