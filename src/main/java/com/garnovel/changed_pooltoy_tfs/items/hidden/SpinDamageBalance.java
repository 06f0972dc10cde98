/*
 * Gives two multipliers for steel ball hits: one for the share of armor that still applies and one
 * for worn MekaSuit pieces. Both resolve the target through PooltoyIdentity.gameplayEntity first,
 * so the player check and the worn items come from that entity.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Armor and MekaSuit adjustments for Steel Ball damage. */
public final class SpinDamageBalance {

    private SpinDamageBalance() {}

    /** Fraction of armor that still applies: players keep 75% (Hunt 50%), others 25% (Hunt none). */
    public static float armorRemaining(LivingEntity target, DamageSource source) {
        boolean normal = source.m_276093_(SteelBallDamageSource.NORMAL);
        boolean hunt = source.m_276093_(SteelBallDamageSource.HUNT);
        // Any other damage keeps full armor. A source that matches both types takes the Hunt
        // values.
        if (!normal && !hunt) return 1F;
        return PooltoyIdentity.gameplayEntity(target) instanceof Player
                ? (hunt ? 0.5F : 0.75F)
                : (hunt ? 0F : 0.25F);
    }

    /** Each MekaSuit piece worn removes one eighth, up to four pieces. */
    public static float suitMultiplier(LivingEntity target) {
        LivingEntity wearer = PooltoyIdentity.gameplayEntity(target);
        int pieces = 0;
        for (ItemStack stack : wearer.m_6168_()) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            // A piece counts by its item id's namespace and path prefix.
            if (id != null && id.m_135827_().equals("mekanism") && id.m_135815_().startsWith("mekasuit_")) pieces++;
        }
        // Four or more pieces give the floor of 0.5. Two pieces give 1 - 0.25 = 0.75.
        return 1F - 0.125F * Math.min(4, pieces);
    }
}
