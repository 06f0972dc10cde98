// Stand-in for Changed: GreenLizard, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class GreenLizard {
}
