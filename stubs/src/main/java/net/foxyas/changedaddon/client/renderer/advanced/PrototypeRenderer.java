// Stand-in for Changed Addon: PrototypeRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

public class PrototypeRenderer {
}
