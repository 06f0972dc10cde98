// Stand-in for Changed: ChangedSounds, only the members this mod uses.
package net.ltxprogrammer.changed.init;

public class ChangedSounds {
}
