// Stand-in for Changed: NonLatexAssimilationDecision, only the members this mod uses.
package net.ltxprogrammer.changed.entity.ai;

public class NonLatexAssimilationDecision {
}
