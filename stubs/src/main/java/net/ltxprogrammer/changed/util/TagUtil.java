// Stand-in for Changed: TagUtil, only the members this mod uses.
package net.ltxprogrammer.changed.util;

public class TagUtil {
}
