// Stand-in for Mekanism: ItemMekaSuitArmor, only the members this mod uses.
package mekanism.common.item.gear;

import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public class ItemMekaSuitArmor {
    /** The share of the damage the worn MekaSuit absorbs. */
    public static float getDamageAbsorbed(Player player, DamageSource source, float amount) {
        return getDamageAbsorbed(player, source, amount, null);
    }

    /** The share of the damage the worn MekaSuit absorbs, queueing its energy use: a charged full suit takes it all. */
    public static float getDamageAbsorbed(Player player, DamageSource source, float amount, List<Runnable> energyUsageCallbacks) {
        return amount;
    }
}
