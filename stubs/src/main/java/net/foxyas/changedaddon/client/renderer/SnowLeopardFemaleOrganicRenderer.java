// Stand-in for Changed Addon: SnowLeopardFemaleOrganicRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class SnowLeopardFemaleOrganicRenderer {
}
