// Stand-in for Changed: Beifeng, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class Beifeng {
}
