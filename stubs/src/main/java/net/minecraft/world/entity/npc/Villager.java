// Stand-in for Minecraft 1.20.1: Villager, only the members this mod uses.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends PathfinderMob {
    private VillagerData villagerData = new VillagerData(null, 1);
    private MerchantOffers offers;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData m_7141_() {
        return villagerData;
    }

    public void setVillagerData(VillagerData data) {
        this.villagerData = data;
    }

    public MerchantOffers m_6616_() {
        // Unlike the game, no trades are generated, so the offer list starts and stays empty.
        if (offers == null) offers = new MerchantOffers();
        return offers;
    }
}
