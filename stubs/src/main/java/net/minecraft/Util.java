// Stand-in for Minecraft 1.20.1: Util, only the members this mod uses.
package net.minecraft;

import java.util.function.Consumer;

public class Util {
    public static long m_137550_() {
        return System.nanoTime() / 1000000L;
    }

    public static <T> T m_137469_(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}
