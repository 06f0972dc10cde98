// Stand-in for Minecraft 1.20.1: FormattedCharSequence, only the members this mod uses.
package net.minecraft.util;

public interface FormattedCharSequence {
}
