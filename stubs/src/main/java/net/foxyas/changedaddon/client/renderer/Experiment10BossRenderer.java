// Stand-in for Changed Addon: Experiment10BossRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class Experiment10BossRenderer {
}
