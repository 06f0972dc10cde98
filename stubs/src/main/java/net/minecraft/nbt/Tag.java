// Stand-in for Minecraft 1.20.1: Tag, only the members this mod uses.
package net.minecraft.nbt;

public interface Tag {
    default String m_7916_() {
        return toString();
    }

    Tag m_6426_();
}
