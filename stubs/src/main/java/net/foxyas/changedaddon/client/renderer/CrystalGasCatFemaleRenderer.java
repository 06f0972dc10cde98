// Stand-in for Changed Addon: CrystalGasCatFemaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class CrystalGasCatFemaleRenderer {
}
