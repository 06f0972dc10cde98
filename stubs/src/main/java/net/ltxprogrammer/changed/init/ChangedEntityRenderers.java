// Stand-in for Changed: ChangedEntityRenderers, only the members this mod uses.
package net.ltxprogrammer.changed.init;

public class ChangedEntityRenderers {
}
