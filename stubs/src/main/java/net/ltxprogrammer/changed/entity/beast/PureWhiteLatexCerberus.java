// Stand-in for Changed: PureWhiteLatexCerberus, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class PureWhiteLatexCerberus {
}
