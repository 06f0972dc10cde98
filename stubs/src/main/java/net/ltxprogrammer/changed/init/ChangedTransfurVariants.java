// Stand-in for Changed: ChangedTransfurVariants, only the members this mod uses.
package net.ltxprogrammer.changed.init;

public class ChangedTransfurVariants {
    public static class Gendered {
    }
}
