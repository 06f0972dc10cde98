// Stand-in for Changed: GasTiger, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class GasTiger {
}
