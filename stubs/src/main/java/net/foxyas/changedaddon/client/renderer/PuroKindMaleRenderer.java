// Stand-in for Changed Addon: PuroKindMaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class PuroKindMaleRenderer {
}
