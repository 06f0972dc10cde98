// Stand-in for Changed: LatexSquidDogFemale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexSquidDogFemale {
}
