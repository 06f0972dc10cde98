// Stand-in for Changed Addon: Experiment009Renderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class Experiment009Renderer {
}
