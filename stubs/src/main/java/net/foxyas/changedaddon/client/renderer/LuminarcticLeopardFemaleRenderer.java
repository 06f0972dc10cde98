// Stand-in for Changed Addon: LuminarcticLeopardFemaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class LuminarcticLeopardFemaleRenderer {
}
