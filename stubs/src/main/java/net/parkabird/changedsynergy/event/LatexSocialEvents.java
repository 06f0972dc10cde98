// Stand-in for Changed Synergy: LatexSocialEvents, only the members this mod uses.
package net.parkabird.changedsynergy.event;

public class LatexSocialEvents {
}
