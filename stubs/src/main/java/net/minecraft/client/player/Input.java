// Stand-in for Minecraft 1.20.1: Input, only the members this mod uses.
package net.minecraft.client.player;

public class Input {
    public float f_108566_;
    public float f_108567_;
    public boolean f_108570_;
    public boolean f_108573_;
}
