// Stand-in for Changed: LatexMermaidShark, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexMermaidShark {
}
