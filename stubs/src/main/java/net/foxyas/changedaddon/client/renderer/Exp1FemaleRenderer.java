// Stand-in for Changed Addon: Exp1FemaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class Exp1FemaleRenderer {
}
