// Stand-in for EMI: EmiReloadManager, only the members this mod uses.
package dev.emi.emi.runtime;

public class EmiReloadManager {
    public static boolean isLoaded() {
        return false;
    }
}
