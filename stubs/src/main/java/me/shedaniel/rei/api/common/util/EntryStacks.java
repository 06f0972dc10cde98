// Stand-in for REI: EntryStacks, only the members this mod uses.
package me.shedaniel.rei.api.common.util;

public class EntryStacks {
}
