// Stand-in for Changed Addon: Exp6Renderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class Exp6Renderer {
}
