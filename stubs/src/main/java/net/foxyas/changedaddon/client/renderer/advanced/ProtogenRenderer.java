// Stand-in for Changed Addon: ProtogenRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

public class ProtogenRenderer {
}
