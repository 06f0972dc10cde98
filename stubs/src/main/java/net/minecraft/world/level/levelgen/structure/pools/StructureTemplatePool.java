// Stand-in for Minecraft 1.20.1: StructureTemplatePool, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure.pools;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.DataPacks;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;

public class StructureTemplatePool {
    /** The piece a jigsaw starts from: the pool's first element. */
    private final ResourceLocation startPiece;

    public StructureTemplatePool(ResourceLocation startPiece) {
        this.startPiece = startPiece;
    }

    public ResourceLocation startPiece() {
        return startPiece;
    }

    /** The pool of that id in the data packs (data/<namespace>/worldgen/template_pool/<path>.json), or null. */
    public static StructureTemplatePool read(ResourceLocation id) {
        JsonObject json = DataPacks.read("worldgen/template_pool", id);
        if (json == null) return null;
        JsonObject element = json.getAsJsonArray("elements").get(0).getAsJsonObject().getAsJsonObject("element");
        return new StructureTemplatePool(new ResourceLocation(element.get("location").getAsString()));
    }
    public static final Codec<Holder<StructureTemplatePool>> f_210555_ = new Codec<>() {
    };
}
