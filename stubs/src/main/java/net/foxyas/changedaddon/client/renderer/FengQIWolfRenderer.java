// Stand-in for Changed Addon: FengQIWolfRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class FengQIWolfRenderer {
}
