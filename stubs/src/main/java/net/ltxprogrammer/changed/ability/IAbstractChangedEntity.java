// Stand-in for Changed: IAbstractChangedEntity, only the members this mod uses.
package net.ltxprogrammer.changed.ability;

public class IAbstractChangedEntity {
}
