// Stand-in for Changed Addon: BlueLizardRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.basic;

public class BlueLizardRenderer {
}
