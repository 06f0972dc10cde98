// Stand-in for Minecraft 1.20.1: EntityDataSerializer, the kind of value a synched entry holds.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
