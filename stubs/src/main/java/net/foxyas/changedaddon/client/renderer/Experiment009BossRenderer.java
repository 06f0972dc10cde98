// Stand-in for Changed Addon: Experiment009BossRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class Experiment009BossRenderer {
}
