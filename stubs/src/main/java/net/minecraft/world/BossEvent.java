// Stand-in for Minecraft 1.20.1: BossEvent, only the members this mod uses.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected Component f_18840_;
    protected float f_146638_;
    protected BossBarColor f_18842_;
    protected BossBarOverlay f_18843_;

    /**
     * Takes no id, unlike Minecraft's BossEvent, whose constructor also takes the bar's UUID
     * first.
     */
    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.f_18840_ = name;
        this.f_18842_ = color;
        this.f_18843_ = overlay;
        this.f_146638_ = 1.0F;
    }

    public void m_6456_(Component name) {
        this.f_18840_ = name;
    }

    public void m_142711_(float progress) {
        this.f_146638_ = progress;
    }

    public void m_6451_(BossBarColor color) {
        this.f_18842_ = color;
    }

    public enum BossBarColor {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
    }

    public enum BossBarOverlay {
        PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
    }
}
