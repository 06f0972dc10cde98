// Stand-in for Changed Synergy: PlayerSocialService, only the members this mod uses.
package net.parkabird.changedsynergy.ai;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class PlayerSocialService {
    /** Handles a player's interaction with a creature; returns whether it was handled. */
    public static boolean handleInteraction(PlayerInteractEvent event, Entity target) {
        return false;
    }
}
