// Stand-in for Changed: CustomLatexEntity, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class CustomLatexEntity {
}
