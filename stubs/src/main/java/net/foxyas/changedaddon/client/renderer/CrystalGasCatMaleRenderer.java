// Stand-in for Changed Addon: CrystalGasCatMaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class CrystalGasCatMaleRenderer {
}
