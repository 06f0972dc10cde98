// Stand-in for Minecraft 1.20.1: ServerAdvancementManager, the server's advancements, read from the data packs.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import com.google.gson.JsonObject;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.server.packs.DataPacks;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    /** Reads every advancement of the data packs, as the server's reload does. */
    public ServerAdvancementManager() {
        Map<ResourceLocation, JsonObject> data = DataPacks.list("advancements");
        for (ResourceLocation id : data.keySet()) load(id, data);
    }

    /** Adds an advancement. */
    public void add(Advancement advancement) {
        advancements.put(advancement.m_138327_(), advancement);
    }

    public Advancement m_136041_(ResourceLocation id) {
        return advancements.get(id);
    }

    /** Builds the advancement of that id from its JSON, its parent first. */
    private Advancement load(ResourceLocation id, Map<ResourceLocation, JsonObject> data) {
        Advancement advancement = advancements.get(id);
        JsonObject json = data.get(id);
        if (advancement != null || json == null) return advancement;
        // A missing parent gives null and the child is still built as a root; Minecraft leaves
        // such an advancement out.
        Advancement parent = json.has("parent") ? load(new ResourceLocation(json.get("parent").getAsString()), data) : null;
        Map<String, Criterion> criteria = new LinkedHashMap<>();
        // Only criterion names are kept; triggers and conditions are not read, nor the display
        // content.
        if (json.has("criteria")) for (String name : json.getAsJsonObject("criteria").keySet()) criteria.put(name, new Criterion());
        advancement = new Advancement(id, parent, json.has("display") ? new DisplayInfo() : null, criteria);
        if (json.has("rewards") && json.getAsJsonObject("rewards").has("recipes")) {
            java.util.List<ResourceLocation> recipes = new java.util.ArrayList<>();
            json.getAsJsonObject("rewards").getAsJsonArray("recipes").forEach(r -> recipes.add(new ResourceLocation(r.getAsString())));
            advancement.setRewardRecipes(recipes);
        }
        add(advancement);
        return advancement;
    }
}
