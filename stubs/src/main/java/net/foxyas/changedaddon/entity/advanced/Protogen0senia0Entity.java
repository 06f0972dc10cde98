// Stand-in for Changed Addon: Protogen0senia0Entity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class Protogen0senia0Entity {
}
