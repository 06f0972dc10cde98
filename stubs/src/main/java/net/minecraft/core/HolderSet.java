// Stand-in for Minecraft 1.20.1: HolderSet, only the members this mod uses.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

/** A set of holders (a structure's biomes, for example). */
public class HolderSet<T> {
    private final List<Holder<T>> contents;

    public HolderSet(List<Holder<T>> contents) {
        this.contents = new ArrayList<>(contents);
    }

    public boolean m_203333_(Holder<T> holder) {
        return contents.contains(holder);
    }
}
