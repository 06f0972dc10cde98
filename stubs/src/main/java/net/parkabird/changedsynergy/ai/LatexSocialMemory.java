// Stand-in for Changed Synergy: LatexSocialMemory, only the members this mod uses.
package net.parkabird.changedsynergy.ai;

public class LatexSocialMemory {
}
