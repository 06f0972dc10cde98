// Stand-in for Minecraft 1.20.1: Advancement, only the members this mod uses.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final Advancement parent;
    private final DisplayInfo display;
    private final Map<String, Criterion> criteria;
    private final List<Advancement> children = new ArrayList<>();
    private List<ResourceLocation> rewardRecipes = List.of();

    public Advancement(ResourceLocation id, Advancement parent, DisplayInfo display, Map<String, Criterion> criteria) {
        this.id = id;
        this.parent = parent;
        this.display = display;
        this.criteria = criteria == null ? new LinkedHashMap<>() : criteria;
        // Adding itself to the parent's children differs from Minecraft, whose constructor leaves
        // the children alone; there, loading the advancement list links each child to its parent.
        if (parent != null) parent.children.add(this);
    }

    /** The recipes granted when the advancement is done (its rewards' "recipes"). */
    public List<ResourceLocation> rewardRecipes() {
        return rewardRecipes;
    }

    public void setRewardRecipes(List<ResourceLocation> recipes) {
        this.rewardRecipes = List.copyOf(recipes);
    }

    public ResourceLocation m_138327_() {
        return id;
    }

    public DisplayInfo m_138320_() {
        return display;
    }

    public Iterable<Advancement> m_138322_() {
        return children;
    }

    public Map<String, Criterion> m_138325_() {
        return criteria;
    }

    public Advancement m_264348_() {
        Advancement node = this;
        while (node.parent != null) node = node.parent;
        return node;
    }
}
