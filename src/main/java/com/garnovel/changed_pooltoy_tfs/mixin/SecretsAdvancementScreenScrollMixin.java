/*
 * Makes the mouse wheel pan the secrets tab of the advancements screen. The override acts only
 * when all of these hold: a tab is selected, the amount is finite and non-zero, the tab's root
 * string is changed_pooltoy_tfs:secrets/root, and the pointer is inside the inner area. In that
 * case it scales the amount and passes it to the tab's m_97151_ on a single axis. Every other case
 * falls through to the superclass.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.advancements.AdvancementTab;
import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(AdvancementsScreen.class)
public abstract class SecretsAdvancementScreenScrollMixin extends Screen {
    @Shadow private AdvancementTab f_97336_;

    protected SecretsAdvancementScreenScrollMixin(Component title) {
        super(title);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double amount) {
        if (this.f_97336_ != null && amount != 0.0D && Double.isFinite(amount) && this.f_97336_.m_97182_().m_138327_().toString().equals("changed_pooltoy_tfs:secrets/root")) {
            // The area is centred on the screen. With a width of 452, left = (452 - 252) / 2 + 9 =
            // 109, and the area spans 234 by 113 from there.
            int left = (this.f_96543_ - 252) / 2 + 9;
            int top = (this.f_96544_ - 140) / 2 + 18;

            if (mouseX >= left && mouseX < left + 234 && mouseY >= top && mouseY < top + 113) {
                // Each wheel step of 1.0 moves the view by 24 units.
                double movement = amount * 24.0D;
                boolean horizontal = this.m_96638_();

                // When m_96638_() is true the movement goes to x only; otherwise it goes to y
                // only.
                this.f_97336_.m_97151_(horizontal ? movement : 0.0D, horizontal ? 0.0D : movement);

                // Returning true consumes the event, so the superclass never sees it.
                return true;
            }
        }

        return super.m_6050_(mouseX, mouseY, amount);
    }
}
