// Stand-in for Minecraft 1.20.1: ConstantValue, only the members this mod uses.
package net.minecraft.world.level.storage.loot.providers.number;

public final class ConstantValue implements NumberProvider {
    private final float value;

    ConstantValue(float value) {
        this.value = value;
    }

    public static ConstantValue m_165692_(float value) {
        return new ConstantValue(value);
    }

    public float getValue() {
        return value;
    }
}
