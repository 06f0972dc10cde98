// Stand-in for Minecraft 1.20.1: ObjectSelectionList, only the members this mod uses.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements GuiEventListener, Renderable {
    protected final Minecraft minecraft;
    protected int width;
    protected int height;
    protected int y0;
    protected int y1;
    protected int x0;
    protected int x1;
    protected final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private double scrollAmount;
    private E selected;

    public ObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        this.y0 = y0;
        this.y1 = y1;
        this.itemHeight = itemHeight;
        this.x0 = 0;
        this.x1 = width;
    }

    public void m_93507_(int left) {
        this.x0 = left;
        this.x1 = left + width;
    }

    public void m_93488_(boolean render) {
    }

    public void m_93496_(boolean render) {
    }

    public int m_5759_() {
        return 220;
    }

    protected int m_5756_() {
        return x0 + width / 2 + 124;
    }

    public List<E> m_6702_() {
        return entries;
    }

    protected void m_93516_() {
        entries.clear();
        selected = null;
    }

    protected int m_7085_(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public void m_93410_(double amount) {
        // Clamps only at zero, unlike Minecraft, which also caps the amount at the list's maximum
        // scroll.
        this.scrollAmount = Math.max(0.0, amount);
    }

    public E m_93511_() {
        return selected;
    }

    public void m_6987_(E entry) {
        this.selected = entry;
    }

    protected void m_93498_(E entry) {
    }

    protected void m_280310_(GuiGraphics graphics) {
    }

    protected void m_239227_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int left = x0 + width / 2 - m_5759_() / 2 + 2;
        for (int index = 0; index < entries.size(); index++) {
            int top = y0 + 4 + index * itemHeight - (int) scrollAmount;
            boolean hovered = mouseX >= left && mouseX < left + m_5759_()
                    && mouseY >= top && mouseY < top + itemHeight;
            entries.get(index).m_6311_(graphics, index, top, left, m_5759_() - 4, itemHeight - 4,
                    mouseX, mouseY, hovered, partialTick);
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280310_(graphics);
        m_239227_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Accepts clicks across the whole list width and selects the entry before asking it,
        // unlike Minecraft, which hit-tests only the row's width and selects the entry only when
        // its click handler returns true.
        if (mouseY < y0 || mouseY >= y1 || mouseX < x0 || mouseX >= x1) {
            return false;
        }
        int index = (int) Math.floor((mouseY - y0 - 4 + scrollAmount) / itemHeight);
        if (index < 0 || index >= entries.size()) {
            return false;
        }
        E entry = entries.get(index);
        m_6987_(entry);
        return entry.m_6375_(mouseX, mouseY, button);
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public Component m_142172_() {
            return null;
        }

        public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                            int mouseX, int mouseY, boolean hovering, float partialTick) {
        }
    }
}
