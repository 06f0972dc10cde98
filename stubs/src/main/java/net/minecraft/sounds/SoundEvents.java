// Stand-in for Minecraft 1.20.1: SoundEvents, only the members this mod uses.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11667_ = of("f_11667_");
    public static final SoundEvent f_11678_ = of("f_11678_");
    public static final SoundEvent f_11739_ = of("f_11739_");
    public static final SoundEvent f_11852_ = of("f_11852_");
    public static final SoundEvent f_11913_ = of("f_11913_");
    public static final SoundEvent f_12018_ = of("f_12018_");
    public static final SoundEvent f_12275_ = of("f_12275_");
    public static final SoundEvent f_12473_ = of("f_12473_");
    public static final SoundEvent f_12512_ = of("f_12512_");
    public static final SoundEvent f_144243_ = of("f_144243_");

    /**
     * Unlike the game's sound ids, each location here is minecraft:vanilla/ plus the lowercased
     * field name.
     */
    private static SoundEvent of(String field) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", "vanilla/" + field.toLowerCase()));
    }
}
