// Stand-in for Changed: LatexRabbitFemale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexRabbitFemale {
}
