// Stand-in for Changed: LatexSquidDogMale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexSquidDogMale {
}
