// Stand-in for Changed: EntityUtil, only the members this mod uses.
package net.ltxprogrammer.changed.util;

public class EntityUtil {
}
