// Stand-in for Changed Addon: LynxRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class LynxRenderer {
}
