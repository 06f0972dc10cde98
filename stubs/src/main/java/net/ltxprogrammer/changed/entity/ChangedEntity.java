// Stand-in for Changed: ChangedEntity, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

public class ChangedEntity {
}
