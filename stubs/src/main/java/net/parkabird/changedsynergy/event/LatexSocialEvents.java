// Stand-in for Changed Synergy: LatexSocialEvents, only the members this mod uses.
package net.parkabird.changedsynergy.event;

import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class LatexSocialEvents {
    public static void onBondedPetInteract(PlayerInteractEvent.EntityInteract event) {
    }
}
