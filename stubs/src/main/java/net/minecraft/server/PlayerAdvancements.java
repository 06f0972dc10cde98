// Stand-in for Minecraft 1.20.1: PlayerAdvancements, only the members this mod uses.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;

/** One player's progress on each advancement. */
public class PlayerAdvancements {
    private final ServerPlayer player;
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public PlayerAdvancements(ServerPlayer player) {
        this.player = player;
    }

    public AdvancementProgress m_135996_(Advancement advancement) {
        return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.m_138325_().keySet()));
    }

    /** Grants the criterion; once the advancement is done, its reward recipes are awarded. */
    public boolean m_135988_(Advancement advancement, String criterion) {
        AdvancementProgress progress = m_135996_(advancement);
        boolean wasDone = progress.m_8193_();
        boolean granted = progress.grant(criterion);
        // Only reward recipes are given; Minecraft also grants experience, loot and function
        // rewards and can announce the advancement in chat.
        if (granted && !wasDone && progress.m_8193_() && !advancement.rewardRecipes().isEmpty()) {
            List<Recipe<?>> recipes = new ArrayList<>();
            for (ResourceLocation id : advancement.rewardRecipes()) player.f_8924_.m_129894_().m_44043_(id).ifPresent(recipes::add);
            player.m_7281_(recipes);
        }
        return granted;
    }
}
