// Stand-in for Minecraft 1.20.1: DisplayInfo, an advancement's display (its place in the tab).
package net.minecraft.advancements;

public class DisplayInfo {
    private float x;
    private float y;

    public DisplayInfo() {
    }

    public void m_14978_(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
