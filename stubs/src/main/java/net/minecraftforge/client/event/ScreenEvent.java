// Stand-in for Forge 47 (Minecraft 1.20.1): ScreenEvent, only the members this mod uses.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    public ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    @Cancelable
    public static class Opening extends ScreenEvent {
        /**
         * Not final, yet there is no setter here. Forge's Opening lets listeners replace it with
         * setNewScreen.
         */
        private Screen newScreen;

        public Opening(Screen currentScreen, Screen newScreen) {
            super(currentScreen);
            this.newScreen = newScreen;
        }

        public Screen getNewScreen() {
            return newScreen;
        }
    }
}
