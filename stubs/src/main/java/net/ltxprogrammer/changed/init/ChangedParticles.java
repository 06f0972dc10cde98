// Stand-in for Changed: ChangedParticles, only the members this mod uses.
package net.ltxprogrammer.changed.init;

public class ChangedParticles {
}
