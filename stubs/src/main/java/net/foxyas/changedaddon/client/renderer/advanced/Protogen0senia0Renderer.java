// Stand-in for Changed Addon: Protogen0senia0Renderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

public class Protogen0senia0Renderer {
}
