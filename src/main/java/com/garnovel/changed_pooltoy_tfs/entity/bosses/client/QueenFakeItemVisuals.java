/*
 * Decides what a stack should look like. Ordinary stacks pass through unchanged. A queen fake item
 * is shown as the stack FakeQueenItem.displayStack builds, which is cached per stack and rebuilt
 * only when its disguise id changes.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses.client;

import com.garnovel.changed_pooltoy_tfs.items.hidden.FakeQueenItem;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Caches the disguised display stack of each fake item stack. */
public final class QueenFakeItemVisuals {
    private record Display(ResourceLocation disguise, ItemStack visual) {}
    /**
     * Weak keys let an entry go once its stack is no longer reachable elsewhere. All access is
     * synchronized because WeakHashMap is not thread-safe.
     */
    private static final Map<ItemStack, Display> DISPLAYS = new WeakHashMap<>();

    public static ItemStack displayStack(ItemStack source) {
        if (!pooltoy_items.QUEEN_FAKE_ITEM.isPresent()
            || !source.m_150930_(pooltoy_items.QUEEN_FAKE_ITEM.get())) {
            return source;
        }
        ResourceLocation disguise = FakeQueenItem.disguise(source);
        synchronized (DISPLAYS) {
            Display cached = DISPLAYS.get(source);
            // Comparing the stored disguise catches a stack whose disguise changed after it was
            // cached.
            if (cached == null || !Objects.equals(cached.disguise, disguise)) {
                cached = new Display(disguise, FakeQueenItem.displayStack(source));
                DISPLAYS.put(source, cached);
            }
            return cached.visual;
        }
    }

    private QueenFakeItemVisuals() {}
}
