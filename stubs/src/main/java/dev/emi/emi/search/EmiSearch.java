// Stand-in for EMI: EmiSearch, only the members this mod uses.
package dev.emi.emi.search;

public class EmiSearch {
    /** Searches again with the current query. */
    public static void update() {
    }
}
