/*
 * A container screen for choosing and playing songs. Four buttons step to the previous or next
 * song, play the remembered song, or stop, and a slider sets the volume. Every action changes the
 * menu's local selection or volume and sends the full selection and volume pair to the server
 * through ModNetwork.sendSetSong, using the menu's f_38840_ id. A selection of -1 means stopped;
 * any other index is shown through a one-based translation key.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;

public class StarOfOrbitScreen extends AbstractContainerScreen<StarOfOrbitMenu> {
    public StarOfOrbitScreen(StarOfOrbitMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The panel is 240 by 140; the background fill and all widget offsets are laid out inside
        // this box.
        f_97726_ = 240;
        f_97727_ = 140;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The widgets are placed relative to this corner, which is the same corner the background
        // fill starts from.
        int x = f_97735_;
        int y = f_97736_;
        m_142416_(Button.m_253074_(Component.m_237115_("screen.changed_pooltoy_tfs.previous"), button -> change(-1))
                .m_252987_(x + 12, y + 55, 100, 20)
                .m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("screen.changed_pooltoy_tfs.next"), button -> change(1))
                .m_252987_(x + 128, y + 55, 100, 20)
                .m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("screen.changed_pooltoy_tfs.play"), button -> play())
                .m_252987_(x + 12, y + 82, 100, 20)
                .m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("screen.changed_pooltoy_tfs.stop"), button -> stop())
                .m_252987_(x + 128, y + 82, 100, 20)
                .m_253136_());
        // The slider works in 0 to 1, so a menu volume of 40 starts it at 0.4.
        m_142416_(new AbstractSliderButton(x + 30, y + 110, 180, 20,
                Component.m_237119_(), f_97732_.getVolume() / 100.0) {
            {
                // Runs once at construction so the label shows the starting percentage before the
                // slider is first moved.
                m_5695_();
            }

            @Override
            protected void m_5695_() {
                int value = (int) Math.round(f_93577_ * 100.0);
                m_93666_(Component.m_237110_("screen.changed_pooltoy_tfs.volume", value));
            }

            @Override
            protected void m_5697_() {
                // The slider value is rounded and clamped to 0..100, so 0.456 becomes 46.
                int value = Mth.m_14045_((int) Math.round(f_93577_ * 100.0), 0, 100);
                f_97732_.setVolume(value);
                // Sends the current selection with the new volume, so changing the volume leaves
                // the song as it is.
                ModNetwork.sendSetSong(f_97732_.f_38840_, f_97732_.getSelected(), value);
            }
        });
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xCC101018);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280430_(f_96547_, f_96539_, 12, 10, 0xFFFFFF);
        // Selection 0 reads the key ending in "song1", selection 1 the key ending in "song2", and
        // so on.
        Component song = f_97732_.getSelected() == -1
                ? Component.m_237115_("screen.changed_pooltoy_tfs.stopped")
                : Component.m_237115_("screen.changed_pooltoy_tfs.song" + (f_97732_.getSelected() + 1));
        graphics.m_280653_(f_96547_, song, f_97726_ / 2, 35, 0xFFFFFF);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
    }

    private void change(int direction) {
        // Stepping from the stopped state counts from the last song played. It wraps with
        // floorMod, so with 3 songs, 2 plus 1 gives 0 and 0 minus 1 gives 2. Direction 0 would
        // mean stop, but the buttons only pass 1 and -1.
        int selected = direction == 0 ? -1
                : Math.floorMod((f_97732_.getSelected() == -1 ? f_97732_.getLastSong() : f_97732_.getSelected()) + direction, f_97732_.availableSongs());
        ModNetwork.sendSetSong(f_97732_.f_38840_, selected, f_97732_.getVolume());
        f_97732_.setSelected(selected);
    }

    private void play() {
        int song = f_97732_.getLastSong();
        // Falls back to song 0 when the remembered song is not available.
        if (!f_97732_.songAvailable(song)) song = 0;
        f_97732_.setSelected(song);
        ModNetwork.sendSetSong(f_97732_.f_38840_, song, f_97732_.getVolume());
    }

    private void stop() {
        f_97732_.setSelected(-1);
        ModNetwork.sendSetSong(f_97732_.f_38840_, -1, f_97732_.getVolume());
    }
}
