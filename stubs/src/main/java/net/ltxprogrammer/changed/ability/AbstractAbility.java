// Stand-in for Changed: AbstractAbility, only the members this mod uses.
package net.ltxprogrammer.changed.ability;

public class AbstractAbility<T> {
    public static class UseType {
    }
}
