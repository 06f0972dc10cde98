// Stand-in for Minecraft 1.20.1: Language, only the members this mod uses.
package net.minecraft.locale;

public class Language {
    private static final Language INSTANCE = new Language();

    public static Language m_128107_() {
        return INSTANCE;
    }
}
