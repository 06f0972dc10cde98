// Stand-in for Minecraft 1.20.1: AbstractSliderButton, only the members this mod uses.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    /**
     * Empty here, like the next method; in Minecraft both are abstract.
     */
    protected void m_5695_() {
    }

    protected void m_5697_() {
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        double value = width <= 8 ? 0.0 : (mouseX - (x + 4)) / (width - 8);
        double clamped = Math.max(0.0, Math.min(1.0, value));
        if (clamped != f_93577_) {
            f_93577_ = clamped;
            m_5697_();
        }
        m_5695_();
    }
}
