// Stand-in for Minecraft 1.20.1: StructureTemplatePool, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;

public class StructureTemplatePool {
    public static final Codec<Holder<StructureTemplatePool>> f_210555_ = new Codec<>() {
    };
}
