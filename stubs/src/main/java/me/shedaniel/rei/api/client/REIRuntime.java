// Stand-in for REI: REIRuntime, only the members this mod uses.
package me.shedaniel.rei.api.client;

public class REIRuntime {
}
