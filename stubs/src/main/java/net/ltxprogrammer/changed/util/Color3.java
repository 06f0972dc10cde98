// Stand-in for Changed: Color3, only the members this mod uses.
package net.ltxprogrammer.changed.util;

public class Color3 {
    public static final Color3 WHITE = new Color3(1.0f, 1.0f, 1.0f);

    private final float red;
    private final float green;
    private final float blue;

    public Color3(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color3 fromInt(int rgb) {
        return new Color3(((rgb >> 16) & 0xFF) / 255.0f, ((rgb >> 8) & 0xFF) / 255.0f, (rgb & 0xFF) / 255.0f);
    }

    public float red() {
        return this.red;
    }

    public float green() {
        return this.green;
    }

    public float blue() {
        return this.blue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color3 color && color.red == this.red && color.green == this.green && color.blue == this.blue;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.red) * 961 + Float.hashCode(this.green) * 31 + Float.hashCode(this.blue);
    }
}
