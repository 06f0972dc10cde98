// Stand-in for Changed Addon: Experiment10Renderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class Experiment10Renderer {
}
