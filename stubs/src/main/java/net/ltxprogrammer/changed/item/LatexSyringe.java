// Stand-in for Changed: LatexSyringe, only the members this mod uses.
package net.ltxprogrammer.changed.item;

public class LatexSyringe {
}
