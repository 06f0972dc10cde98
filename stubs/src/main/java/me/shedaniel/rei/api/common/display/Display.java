// Stand-in for REI: Display, only the members this mod uses.
package me.shedaniel.rei.api.common.display;

public class Display {
}
