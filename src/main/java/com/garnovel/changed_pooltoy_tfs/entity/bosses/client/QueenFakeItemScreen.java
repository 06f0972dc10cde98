/*
 * Lets a queen pick any registered item by search and sends the chosen item id to the server. The
 * constructor snapshots the item registry once into a sorted, immutable catalogue. filter narrows
 * that catalogue on every edit of the search box and refills the ItemList. ItemEntry rows draw
 * each choice and report hovers and clicks back through the shared hovered field and choose.
 * choose sends one CreateFakeItemPacket tagged with the token given to open. The screen closes on
 * a choice, on cancel, on timeout, or when the player dies or stops being a queen.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses.client;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenPowers;
import com.garnovel.changed_pooltoy_tfs.items.hidden.ModNetwork;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Searchable catalogue backed by the list of currently loaded registry items.
 * Every keystroke filters a prepared snapshot instead of repeatedly scanning
 * the registry; selection is keyboard-addressable.
 */
public final class QueenFakeItemScreen extends Screen {
    /**
     * Passed unchanged into the packet that is sent when a choice is made.
     */
    private final UUID token;
    private final List<Choice> catalogue;
    private EditBox search;
    private ItemList items;
    private Choice hovered;
    private int left;
    private int top;
    private int panelWidth;
    private int panelHeight;
    private int matching;
    /**
     * Ticks left before the screen closes itself: 20 × 60 = 1200, which is one minute at 20 ticks
     * per second.
     */
    private int remaining = 20 * 60;
    /**
     * Latches after the first choice, so a second click or Enter sends no further packet.
     */
    private boolean chosen;

    /**
     * searchable joins the name and id with a space and lower-cases them, for example "stone
     * minecraft:stone", so one query can match either part.
     */
    private record Choice(ResourceLocation id, ItemStack icon, String name, String searchable) {}

    public QueenFakeItemScreen(UUID token) {
        super(Component.m_237115_("screen.changed_pooltoy_tfs.fake_item.title"));
        this.token = token;
        ArrayList<Choice> loaded = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            // Air and the fake item itself are left out, so neither can be offered as a choice.
            if (item == Items.f_41852_
                || (pooltoy_items.QUEEN_FAKE_ITEM.isPresent() && item == pooltoy_items.QUEEN_FAKE_ITEM.get())) {
                continue;
            }
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
            // Items with no registry key are skipped because the packet carries the id.
            if (id == null) {
                continue;
            }
            ItemStack icon = item.m_7968_();
            String name = icon.m_41786_().getString();
            loaded.add(new Choice(id, icon, name, (name + " " + id).toLowerCase(Locale.ROOT)));
        }
        // Sorting by case-insensitive name, then by id, keeps the order stable when several items
        // share a display name.
        loaded.sort(Comparator.comparing((Choice choice) -> choice.name.toLowerCase(Locale.ROOT))
                                 .thenComparing(choice -> choice.id.toString()));
        catalogue = List.copyOf(loaded);
    }

    public static void open(UUID token) {
        Minecraft.m_91087_().m_91152_(new QueenFakeItemScreen(token));
    }

    @Override protected void m_7856_() {
        // This runs again on every resize, so the typed query is carried into the rebuilt widgets.
        String previous = search == null ? "" : search.m_94155_();
        // The panel is capped at 440×320 and otherwise keeps a 12-pixel margin on each side; for
        // example, a 400-wide screen gives a 376-wide panel at left 12.
        panelWidth = Math.min(440, this.f_96543_ - 24);
        panelHeight = Math.min(320, this.f_96544_ - 24);
        left = (this.f_96543_ - panelWidth) / 2;
        top = (this.f_96544_ - panelHeight) / 2;
        // The list is created before the search box, because both the responder and the explicit
        // filter call below write into items.
        items = m_142416_(new ItemList(panelWidth - 24, this.f_96544_,
            top + 64, top + panelHeight - 49));
        items.m_93507_(left + 12);
        search = m_142416_(new EditBox(this.f_96547_, left + 12, top + 36,
            panelWidth - 24, 20, Component.m_237115_("screen.changed_pooltoy_tfs.fake_item.search")));
        search.m_94199_(128);
        search.m_257771_(Component.m_237115_("screen.changed_pooltoy_tfs.fake_item.search"));
        search.m_94151_(this::filter);
        search.m_94144_(previous);
        filter(previous);
        m_142416_(Button.m_253074_(Component.m_237115_("gui.cancel"), press -> m_7379_())
            .m_252987_(left + panelWidth - 84, top + panelHeight - 27, 72, 20).m_253136_());
        m_264313_(search);
    }

    private void filter(String text) {
        String query = text.trim().toLowerCase(Locale.ROOT);
        // An empty query yields no tokens, so every choice matches.
        String[] tokens = query.isEmpty() ? new String[0] : query.split("\\s+");
        ArrayList<Choice> matchingChoices = new ArrayList<>();
        for (Choice choice : catalogue) {
            boolean matched = true;
            for (String part : tokens) {
                // Every token must appear somewhere, in any order; for example, "wool red" matches
                // "red wool minecraft:red_wool". Tokens contain no spaces, so none can span the
                // gap between name and id.
                if (!choice.searchable.contains(part)) {
                    matched = false;
                    break;
                }
            }
            if (matched) {
                matchingChoices.add(choice);
            }
        }
        // The count is kept apart from the list for the footer text and the empty-results message.
        matching = matchingChoices.size();
        items.replace(matchingChoices);
    }

    private void choose(Choice choice) {
        // A living client player is required; otherwise the click is ignored and the screen stays
        // open.
        if (!chosen && this.f_96541_ != null && this.f_96541_.f_91074_ != null
            && this.f_96541_.f_91074_.m_6084_()) {
            chosen = true;
            ModNetwork.CHANNEL.sendToServer(new ModNetwork.CreateFakeItemPacket(token, choice.id));
            m_7379_();
        }
    }

    @Override public boolean m_7933_(int key, int scan, int modifiers) {
        if (key == 257 || key == 335) { // Enter or numpad Enter
            // With no row selected, Enter takes the first visible match. The key is consumed even
            // when the list is empty.
            ItemEntry selected = items.m_93511_();
            if (selected == null && !items.m_6702_().isEmpty()) {
                selected = items.m_6702_().get(0);
            }
            if (selected != null) {
                choose(selected.choice);
            }
            return true;
        }
        if (key == 264 || key == 265) { // Down or Up
            items.selectRelative(key == 264 ? 1 : -1);
            return true;
        }
        // Key 70 is F, so Ctrl+F moves focus from the list back to the search box.
        if (key == 70 && m_96637_()) {
            m_7522_(search);
            search.m_94208_(0);
            return true;
        }
        return super.m_7933_(key, scan, modifiers);
    }

    @Override public void m_86600_() {
        search.m_94120_();
        // remaining is decremented before the test, so the screen closes on the 1200th tick.
        if (--remaining <= 0 || this.f_96541_.f_91074_ == null
            || !this.f_96541_.f_91074_.m_6084_() || !QueenPowers.isQueen(this.f_96541_.f_91074_)) {
            m_7379_();
        }
    }

    /**
     * Returning false keeps the world ticking while the catalogue is open.
     */
    @Override public boolean m_7043_() { return false; }

    @Override public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY,
                                   float partialTick) {
        m_280273_(guiGraphics);
        guiGraphics.m_280509_(left - 1, top - 1, left + panelWidth + 1, top + panelHeight + 1,
            0xFFCB79AD);
        guiGraphics.m_280509_(left, top, left + panelWidth, top + panelHeight, 0xF21E1522);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, top + 8,
            0xFFFFC5E3);
        guiGraphics.m_280653_(this.f_96547_,
            Component.m_237115_("screen.changed_pooltoy_tfs.fake_item.hint"),
            this.f_96543_ / 2, top + 22, 0xFFCBBCCC);
        guiGraphics.m_280509_(left + 11, top + 62,
            left + panelWidth - 11, top + panelHeight - 48, 0xFF120E17);
        // hovered is cleared before the list draws, so the tooltip below reflects only the row
        // highlighted in this frame.
        hovered = null;
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        if (matching == 0) {
            guiGraphics.m_280653_(this.f_96547_,
                Component.m_237115_("screen.changed_pooltoy_tfs.fake_item.empty"),
                this.f_96543_ / 2, top + 80, 0xFFB6A8B7);
        }
        guiGraphics.m_280430_(this.f_96547_,
            Component.m_237110_("screen.changed_pooltoy_tfs.fake_item.results", matching),
            left + 12, top + panelHeight - 38, 0xFFBAACBD);
        String instructions = Component.m_237115_("screen.changed_pooltoy_tfs.fake_item.instructions").getString();
        // The instructions are cut to panelWidth - 108 so they stop before the 72-wide cancel
        // button at the bottom right.
        guiGraphics.m_280488_(this.f_96547_,
            this.f_96547_.m_92834_(instructions, panelWidth - 108),
            left + 12, top + panelHeight - 20, 0xFFBAACBD);
        if (hovered != null) {
            // The tooltip is drawn last so it sits above the list and the footer.
            guiGraphics.m_280153_(this.f_96547_, hovered.icon, mouseX, mouseY);
        }
    }

    private final class ItemList extends ObjectSelectionList<ItemEntry> {
        private final int listWidth;

        ItemList(int width, int height, int top, int bottom) {
            // 27 is the row height in pixels.
            super(QueenFakeItemScreen.this.f_96541_, width, height, top, bottom, 27);
            this.listWidth = width;
            m_93488_(false);
            m_93496_(false);
        }

        /**
         * Rows are 20 narrower than the list to leave room for the scrollbar, which sits 18 in
         * from the panel's right edge.
         */
        @Override public int m_5759_() { return listWidth - 20; }
        @Override protected int m_5756_() { return QueenFakeItemScreen.this.left + QueenFakeItemScreen.this.panelWidth - 18; }
        @Override protected void m_280310_(GuiGraphics guiGraphics) {
            guiGraphics.m_280262_();
            super.m_280310_(guiGraphics);
        }
        @Override protected void m_239227_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            super.m_239227_(guiGraphics, mouseX, mouseY, partialTick);
            guiGraphics.m_280262_();
        }

        void replace(List<Choice> choices) {
            m_93516_();
            choices.forEach(choice -> m_7085_(new ItemEntry(choice)));
            // Scrolling returns to the top after each refill, so new results start in view.
            m_93410_(0);
        }

        void selectRelative(int offset) {
            if (m_6702_().isEmpty()) {
                return;
            }
            int current = m_6702_().indexOf(m_93511_());
            // With nothing selected, the first row is taken; otherwise the move is clamped, so
            // pressing down on the last of 5 rows stays at index 4.
            int nextIndex = current < 0 ? 0
                : Mth.m_14045_(current + offset, 0, m_6702_().size() - 1);
            ItemEntry entry = m_6702_().get(nextIndex);
            m_6987_(entry);
            // The new selection is also scrolled into view.
            m_93498_(entry);
        }
    }

    private final class ItemEntry extends ObjectSelectionList.Entry<ItemEntry> {
        private final Choice choice;

        ItemEntry(Choice choice) { this.choice = choice; }

        @Override public Component m_142172_() { return Component.m_237113_(choice.name); }

        @Override public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width,
                                      int height, int mouseX, int mouseY, boolean active, float partialTick) {
            // active marks the highlighted row; recording it in hovered lets the screen draw the
            // tooltip after the whole list.
            if (active) {
                guiGraphics.m_280509_(left, top, left + width, top + height - 1, 0xFF483047);
                hovered = choice;
            }
            guiGraphics.m_280480_(choice.icon, left + 3, top + 5);
            // The name and id are each trimmed to width - 29 so they end inside the row, after the
            // 26-pixel icon column.
            guiGraphics.m_280488_(QueenFakeItemScreen.this.f_96547_,
                QueenFakeItemScreen.this.f_96547_.m_92834_(choice.name, width - 29),
                left + 26, top + 3, 0xFFF2E8EF);
            guiGraphics.m_280488_(QueenFakeItemScreen.this.f_96547_,
                QueenFakeItemScreen.this.f_96547_.m_92834_(choice.id.toString(), width - 29),
                left + 26, top + 15, 0xFFA99AAA);
        }

        @Override public boolean m_6375_(double mouseX, double mouseY, int button) {
            // Only the left button makes a choice; other buttons report the click as unhandled.
            if (button != 0) {
                return false;
            }
            choose(choice);
            return true;
        }
    }
}
