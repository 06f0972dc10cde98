// Stand-in for Minecraft 1.20.1: Language, only the members this mod uses.
package net.minecraft.locale;

public class Language {
}
