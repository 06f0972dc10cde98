// Stand-in for Changed Addon: Exp2FemaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class Exp2FemaleRenderer {
}
