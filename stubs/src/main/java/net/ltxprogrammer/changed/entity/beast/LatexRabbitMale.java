// Stand-in for Changed: LatexRabbitMale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexRabbitMale {
}
