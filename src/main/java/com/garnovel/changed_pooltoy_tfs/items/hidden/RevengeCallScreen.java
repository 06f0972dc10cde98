/*
 * Shows the modal intercom call that asks the player to hunt or spare, for the call identified by
 * callId and naming owner. Both buttons, and closing the screen, lead to choose. choose sends at
 * most one RevengeChoicePacket while RevengeTrackerClient still reports time left, then zeroes the
 * window and closes the screen. Each tick closes the screen without sending once the window ends
 * or the player is gone, and render draws a countdown and a progress bar from the same remaining
 * window.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineLabel;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class RevengeCallScreen extends Screen {
   private final UUID callId;
   private final String owner;
   /**
    * Set once a choice is made or the screen is force-closed, so no later path can send a second
    * packet.
    */
   private boolean chosen;
   private int panelWidth;
   private int left;
   private int top;
   private MultiLineLabel body;

   public RevengeCallScreen(UUID callId, String owner) {
      super(Component.m_237115_("screen.changed_pooltoy_tfs.intercom_title"));
      this.callId = callId;
      this.owner = owner;
   }

   protected void m_7856_() {
      // The panel is at most 340 wide and keeps a 12-pixel margin on each side of narrow screens,
      // e.g. a width of 300 gives 276 with left at 12; top centres a panel 192 tall.
      this.panelWidth = Math.min(340, this.f_96543_ - 24);
      this.left = (this.f_96543_ - this.panelWidth) / 2;
      this.top = (this.f_96544_ - 192) / 2;
      this.body = MultiLineLabel.m_94341_(this.f_96547_, Component.m_237110_("screen.changed_pooltoy_tfs.intercom_body", new Object[]{this.owner}), this.panelWidth - 36);
      // The two buttons share the width inside 12-pixel edges with a 12-pixel gap between them: a
      // 340 panel gives 152 each, at x offsets 12 and 176.
      int buttonWidth = (this.panelWidth - 36) / 2;
      this.m_142416_(Button.m_253074_(Component.m_237115_("screen.changed_pooltoy_tfs.intercom_hunt"), (button) -> {
         this.choose(true);
      }).m_252987_(this.left + 12, this.top + 126, buttonWidth, 22).m_253136_());
      this.m_142416_(Button.m_253074_(Component.m_237115_("screen.changed_pooltoy_tfs.intercom_spare"), (button) -> {
         this.choose(false);
      }).m_252987_(this.left + this.panelWidth - 12 - buttonWidth, this.top + 126, buttonWidth, 22).m_253136_());
   }

   // Sends the choice once, and only while the call window is still open.
   private void choose(boolean hunt) {
      if (!this.chosen) {
         this.chosen = true;
         if (RevengeTrackerClient.remainingWindow() > 0) {
            ModNetwork.CHANNEL.sendToServer(new ModNetwork.RevengeChoicePacket(this.callId, hunt));
         }

         RevengeTrackerClient.setWindow(0);
         this.f_96541_.m_91152_(null);
      }
   }

   public void m_7379_() {
      // Closing the screen with Escape counts as sparing.
      this.choose(false);
   }

   public boolean m_7043_() {
      // The screen does not pause the game.
      return false;
   }

   public void m_86600_() {
      if (RevengeTrackerClient.remainingWindow() <= 0 || this.f_96541_.f_91074_ == null || !this.f_96541_.f_91074_.m_6084_()) {
         // Marks the choice as made before closing, so an expired window or a dead or missing
         // player sends nothing.
         this.chosen = true;
         this.f_96541_.m_91152_(null);
      }

   }

   public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
      this.m_280273_(g);
      int shadow = -10958395;
      int fill = -234220003;
      int accent = -8192015;
      g.m_280509_(this.left - 1, this.top - 1, this.left + this.panelWidth + 1, this.top + 193, shadow);
      g.m_280509_(this.left, this.top, this.left + this.panelWidth, this.top + 192, fill);
      g.m_280509_(this.left, this.top, this.left + this.panelWidth, this.top + 3, accent);
      g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.top + 16, -8129047);
      g.m_280653_(this.f_96547_, Component.m_237110_("screen.changed_pooltoy_tfs.intercom_signal", new Object[]{this.owner}), this.f_96543_ / 2, this.top + 36, -796767);
      this.body.m_6514_(g, this.f_96543_ / 2, this.top + 59, 12, -3219998);
      g.m_280653_(this.f_96547_, Component.m_237115_("screen.changed_pooltoy_tfs.intercom_choice"), this.f_96543_ / 2, this.top + 105, -1);
      int remaining = RevengeTrackerClient.remainingWindow();
      // Rounds the remaining window up to whole seconds at 20 per second: 21 shows 2, 20 shows 1,
      // 0 shows 0; below 60 the text changes colour.
      int seconds = (remaining + 19) / 20;
      g.m_280653_(this.f_96547_, Component.m_237110_("screen.changed_pooltoy_tfs.intercom_countdown", new Object[]{seconds}), this.f_96543_ / 2, this.top + 159, remaining < 60 ? -29825 : -6440509);
      g.m_280509_(this.left + 12, this.top + 180, this.left + this.panelWidth - 12, this.top + 183, -14468285);
      // The bar fills in proportion to remaining over 1200: with a 340 panel, 600 remaining fills
      // 158 of 316 pixels.
      g.m_280509_(this.left + 12, this.top + 180, this.left + 12 + (this.panelWidth - 24) * remaining / RevengeHunt.WINDOW_TICKS, this.top + 183, -9639976);
      // Called last so the buttons are drawn above the panel.
      super.m_88315_(g, mouseX, mouseY, partial);
   }
}
