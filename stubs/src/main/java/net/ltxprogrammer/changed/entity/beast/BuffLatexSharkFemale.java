// Stand-in for Changed: BuffLatexSharkFemale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class BuffLatexSharkFemale {
}
