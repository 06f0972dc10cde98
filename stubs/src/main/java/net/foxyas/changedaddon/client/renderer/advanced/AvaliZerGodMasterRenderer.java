// Stand-in for Changed Addon: AvaliZerGodMasterRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

public class AvaliZerGodMasterRenderer {
}
