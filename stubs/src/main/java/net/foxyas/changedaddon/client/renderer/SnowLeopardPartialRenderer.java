// Stand-in for Changed Addon: SnowLeopardPartialRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class SnowLeopardPartialRenderer {
}
