// Stand-in for REI: REIPluginClient, only the members this mod uses.
package me.shedaniel.rei.forge;

public @interface REIPluginClient {
}
