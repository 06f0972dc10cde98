// Stand-in for Minecraft 1.20.1: KeyboardHandler, only the members this mod uses.
package net.minecraft.client;

public class KeyboardHandler {
    // GLFW actions: 0 release, 1 press, 2 repeat. Only the key mappings are updated here.
    public void keyPress(long window, int key, int scanCode, int action, int modifiers) {
        if (action == 1) {
            KeyMapping.click(key);
        }
        KeyMapping.set(key, action != 0);
    }
}
