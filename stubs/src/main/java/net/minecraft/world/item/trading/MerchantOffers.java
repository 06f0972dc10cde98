// Stand-in for Minecraft 1.20.1: MerchantOffers, only the members this mod uses.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {
    public MerchantOffers() {
    }
}
