// Stand-in for Changed Addon: PuroKindFemaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class PuroKindFemaleRenderer {
}
