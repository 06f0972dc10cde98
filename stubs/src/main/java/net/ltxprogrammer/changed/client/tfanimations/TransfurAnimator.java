// Stand-in for Changed: TransfurAnimator, only the members this mod uses.
package net.ltxprogrammer.changed.client.tfanimations;

public class TransfurAnimator {
}
