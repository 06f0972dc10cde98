// Stand-in for Changed: TransfurVariant, only the members this mod uses.
package net.ltxprogrammer.changed.entity.variant;

public class TransfurVariant<T> {
    public static class Builder<T> {
    }
    public static class UniversalAbilitiesEvent {
    }
}
