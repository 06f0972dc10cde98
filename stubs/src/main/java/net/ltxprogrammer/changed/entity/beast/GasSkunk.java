// Stand-in for Changed: GasSkunk, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class GasSkunk {
}
