// Stand-in for Changed: ProcessTransfur, only the members this mod uses.
package net.ltxprogrammer.changed.process;

public class ProcessTransfur {
}
