// Stand-in for Changed Addon: RenderHandsEventHandle, only the members this mod uses.
package net.foxyas.changedaddon.ability.handle;

public class RenderHandsEventHandle {
}
