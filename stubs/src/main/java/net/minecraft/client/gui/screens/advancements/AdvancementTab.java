// Stand-in for Minecraft 1.20.1: AdvancementTab, only the members this mod uses.
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.gui.GuiGraphics;

public class AdvancementTab {
    private final Advancement f_97130_;
    private double f_97136_;
    private double f_97137_;
    private int f_97138_;
    private int f_97139_;
    private int f_97140_;
    private int f_97141_;
    private boolean f_97143_;

    public AdvancementTab(Advancement advancement) {
        this.f_97130_ = advancement;
    }

    public Advancement m_97182_() {
        return f_97130_;
    }

    public void drawContents(GuiGraphics graphics, int x, int y) {
    }

    public void m_97151_(double dragX, double dragY) {
        // Adds without bound; Minecraft clamps the offset to the tree's size.
        this.f_97136_ += dragX;
        this.f_97137_ += dragY;
    }
}
