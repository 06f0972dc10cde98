// Stand-in for Minecraft 1.20.1: AdvancementsScreen, only the members this mod uses.
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AdvancementsScreen extends Screen {
    private AdvancementTab f_97336_;

    public AdvancementsScreen(Component title) {
        super(title);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double amount) {
        return false;
    }
}
