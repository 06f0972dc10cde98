// Stand-in for Changed Addon: Exp2MaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class Exp2MaleRenderer {
}
