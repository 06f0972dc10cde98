// Stand-in for Minecraft 1.20.1: Criterion, the value type of an advancement's criteria map.
package net.minecraft.advancements;

public class Criterion {
    public Criterion() {
    }
}
