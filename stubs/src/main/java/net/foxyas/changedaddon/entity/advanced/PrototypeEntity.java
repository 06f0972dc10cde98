// Stand-in for Changed Addon: PrototypeEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class PrototypeEntity {
}
