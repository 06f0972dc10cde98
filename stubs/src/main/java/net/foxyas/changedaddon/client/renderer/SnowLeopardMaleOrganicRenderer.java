// Stand-in for Changed Addon: SnowLeopardMaleOrganicRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class SnowLeopardMaleOrganicRenderer {
}
