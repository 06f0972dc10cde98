// Stand-in for Minecraft 1.20.1: NonNullList, only the members this mod uses.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Set and add accept null here, while the game's list rejects it.
 */
public class NonNullList<T> extends AbstractList<T> {
    private final List<T> list = new ArrayList<>();

    public NonNullList() {
    }

    @Override
    public T get(int index) {
        return list.get(index);
    }

    @Override
    public T set(int index, T value) {
        return list.set(index, value);
    }

    @Override
    public void add(int index, T value) {
        list.add(index, value);
    }

    @Override
    public T remove(int index) {
        return list.remove(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
