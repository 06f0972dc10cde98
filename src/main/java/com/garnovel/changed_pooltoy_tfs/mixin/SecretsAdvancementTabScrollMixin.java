/*
 * Replaces the tab's scrolling with clamped panning, but only for the secrets tree. The scroll
 * hook and a hook at the start of drawContents both route through pooltoy$move. The draw hook
 * passes a zero delta, so the offsets f_97136_ and f_97137_ are clamped again on every draw
 * against the current bound fields. The f_97143_ flag is shared with the rest of the tab: the
 * first move centres the view and sets it, and later moves only clamp.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.advancements.AdvancementTab;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AdvancementTab.class)
public abstract class SecretsAdvancementTabScrollMixin {
    @Shadow @Final private Advancement f_97130_;
    @Shadow private double f_97136_;
    @Shadow private double f_97137_;
    @Shadow private int f_97138_;
    @Shadow private int f_97140_;
    @Shadow private int f_97139_;
    @Shadow private int f_97141_;
    @Shadow private boolean f_97143_;

    @Inject(method = "scroll", at = @At("HEAD"), cancellable = true)
    private void pooltoy$scroll(double x, double y, CallbackInfo ci) {
        if (!this.pooltoy$isSecretTab()) return;

        this.pooltoy$move(x, y);
        // Cancelling skips the original scroll body, so the offsets change only here.
        ci.cancel();
    }

    @Inject(method = "drawContents", at = @At("HEAD"))
    private void pooltoy$keepRevealedNodesReachable(GuiGraphics gui, int x, int y, CallbackInfo ci) {
        if (this.pooltoy$isSecretTab()) this.pooltoy$move(0.0D, 0.0D);
    }

    @Unique
    private boolean pooltoy$isSecretTab() {
        return this.f_97130_.m_138327_().toString().equals("changed_pooltoy_tfs:secrets/root");
    }

    @Unique
    private void pooltoy$move(double x, double y) {
        int width = 234;
        int height = 113;

        // The first call centres the span from min to max inside the 234 by 113 viewport; setting
        // the flag stops that from repeating.
        if (!this.f_97143_) {
            this.f_97136_ = ((double)width - this.f_97138_ - this.f_97140_) / 2.0D;
            this.f_97137_ = ((double)height - this.f_97139_ - this.f_97141_) / 2.0D;
            this.f_97143_ = true;
        }

        // x uses f_97138_ as min and f_97140_ as max, and y uses f_97139_ and f_97141_;
        // pooltoy$offset depends on that argument order.
        this.f_97136_ = pooltoy$offset(this.f_97136_, x, this.f_97138_, this.f_97140_, width);
        this.f_97137_ = pooltoy$offset(this.f_97137_, y, this.f_97139_, this.f_97141_, height);
    }

    @Unique
    private static double pooltoy$offset(double current, double delta, int min, int max, int viewport) {
        // Content that fits in the viewport stays centred
        if ((double)max - min <= viewport) return ((double)viewport - min - max) / 2.0D;

        // Example: viewport 234, min -10, max 400. The span 410 exceeds 234, so the offset is kept
        // within [-166, 10]. A current of 0 with a delta of -200 gives -166.
        return Mth.m_14008_(current + delta, (double)viewport - max, -(double)min);
    }
}
