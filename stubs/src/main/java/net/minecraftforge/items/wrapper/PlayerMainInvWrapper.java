// Stand-in for Forge 47 (Minecraft 1.20.1): PlayerMainInvWrapper, only the members this mod uses.
package net.minecraftforge.items.wrapper;

public class PlayerMainInvWrapper {
}
