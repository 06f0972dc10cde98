// Stand-in for Changed: ChangedEntities, only the members this mod uses.
package net.ltxprogrammer.changed.init;

public class ChangedEntities {
}
