// Stand-in for Changed Addon: LuminarcticLeopardMaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class LuminarcticLeopardMaleRenderer {
}
