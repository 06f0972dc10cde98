/*
 * Client dialog that sends exactly one accept or decline packet for its offer id and then closes
 * itself. The buttons, every close path and the timeout all go through choose, and its chosen flag
 * makes every call after the first do nothing.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineLabel;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Offer dialog: Escape does nothing, and any other close declines the offer. */
public final class SpinOfferScreen extends Screen {

    private final UUID id;
    /**
     * Counts down once per screen tick, so after 1200 ticks the screen declines on its own.
     */
    private int remaining = 1200;
    private boolean chosen;
    private MultiLineLabel body;
    private int left, top, w;

    public SpinOfferScreen(UUID id) {
        super(Component.m_237113_("A lesson in motion"));
        this.id = id;
    }

    @Override
    protected void m_7856_() {
        // The panel is at most 320 wide with 12 pixels of margin per side, a fixed 170 tall and
        // centred.
        w = Math.min(320, f_96543_ - 24);
        left = (f_96543_ - w) / 2;
        top = (f_96544_ - 170) / 2;
        body = MultiLineLabel.m_94341_(f_96547_,
                Component.m_237113_("The bell falls silent. A distant rider answers.\n\nTwo green stones, one turning path. Will you carry the Spin forward?"), w - 32);
        m_142416_(Button.m_253074_(Component.m_237113_("Accept the Spin"), b -> choose(true))
                .m_252987_(left + 12, top + 126, (w - 32) / 2, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Not yet"), b -> choose(false))
                .m_252987_(left + w / 2 + 4, top + 126, (w - 32) / 2, 20).m_253136_());
    }

    private void choose(boolean yes) {
        if (chosen) return;
        chosen = true;
        ModNetwork.CHANNEL.sendToServer(new ModNetwork.SpinChoicePacket(id, yes));
        f_96541_.m_91152_(null);
    }

    /**
     * Any close declines, and after a button has been used this call does nothing.
     */
    @Override public void m_7379_() { choose(false); }
    /**
     * Returning false keeps Escape from closing the dialog.
     */
    @Override public boolean m_7043_() { return false; }

    @Override
    public void m_86600_() {
        // Declines once the countdown ends or when the client player is missing or fails m_6084_.
        if (--remaining <= 0 || f_96541_.f_91074_ == null || !f_96541_.f_91074_.m_6084_()) m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        m_280273_(g);
        // The border is a rectangle one pixel larger than the panel, drawn behind it.
        g.m_280509_(left - 1, top - 1, left + w + 1, top + 171, -4728443);
        g.m_280509_(left, top, left + w, top + 170, -233693162);
        g.m_280653_(f_96547_, f_96539_, f_96543_ / 2, top + 15, -4722795);
        body.m_6514_(g, f_96543_ / 2, top + 40, 11, -1971748);
        super.m_88315_(g, mx, my, partial);
    }
}
