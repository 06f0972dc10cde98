// Stand-in for Changed: LevelUtil, only the members this mod uses.
package net.ltxprogrammer.changed.util;

public class LevelUtil {
}
