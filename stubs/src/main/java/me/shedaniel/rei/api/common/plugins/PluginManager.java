// Stand-in for REI: PluginManager, only the members this mod uses.
package me.shedaniel.rei.api.common.plugins;

public interface PluginManager {
    static boolean areAnyReloading() {
        return false;
    }
}
