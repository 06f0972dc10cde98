// Stand-in for Changed: SpringType, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

public class SpringType {
    public static class Direction {
    }
}
