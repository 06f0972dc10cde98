// Stand-in for REI: REIClientPlugin, only the members this mod uses.
package me.shedaniel.rei.api.client.plugins;

public interface REIClientPlugin {
}
