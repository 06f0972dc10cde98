// Stand-in for Minecraft 1.20.1: MerchantOffer, only the members this mod uses.
package net.minecraft.world.item.trading;

public class MerchantOffer {
}
