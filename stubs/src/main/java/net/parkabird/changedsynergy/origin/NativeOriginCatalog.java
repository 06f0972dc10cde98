// Stand-in for Changed Synergy: NativeOriginCatalog, only the members this mod uses.
package net.parkabird.changedsynergy.origin;

public class NativeOriginCatalog {
}
