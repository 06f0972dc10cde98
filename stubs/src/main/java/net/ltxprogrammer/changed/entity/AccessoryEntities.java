// Stand-in for Changed: AccessoryEntities, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

public class AccessoryEntities {
}
