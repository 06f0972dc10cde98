/*
 * Registers two creative tabs through a deferred register. The pooltoy tab lists the basic pooltoy
 * items under the valve icon. The secret tab lists the hidden items and blueprints. Entries tied
 * to the curios and playercollars mods are added only when that mod is loaded.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import com.garnovel.changed_pooltoy_tfs.blocks.Modblocks;
import com.garnovel.changed_pooltoy_tfs.items.hidden.CollarRiddleLoot;
import com.garnovel.changed_pooltoy_tfs.items.hidden.StarOfOrbitHelmet;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "changed_pooltoy_tfs");
    /**
     * The icon supplier and the display-items lambda call get() only when they run, not at class
     * load.
     */
    public static final RegistryObject<CreativeModeTab> POOLTOY_TAB = TABS.register("pooltoy_tab",() -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.changed_pooltoy_tfs"))
            .m_257737_(() -> new ItemStack(Modblocks.VALVE_ITEM.get()))
            .m_257501_((parameters, output) -> {
                output.m_246326_(Modblocks.VALVE_ITEM.get());
                output.m_246326_(pooltoy_items.POOLTOY_TRANSLATOR.get());
                output.m_246326_(pooltoy_items.RUBBER.get());
                output.m_246326_(pooltoy_items.AIR_CANISTER.get());
                output.m_246326_(pooltoy_items.POOLTOY_PUMP.get());
            })
            .m_257652_());
    public static final RegistryObject<CreativeModeTab> SECRET_TAB = TABS.register(
            "secret_items", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("Lory's Secret Items"))
                    .m_257737_(() -> new ItemStack(StarOfOrbitHelmet.STAR_OF_ORBIT.get()))
                    .m_257501_((parameters, output) -> {
                        // The order of these calls is the order the items appear in the tab.
                        output.m_246326_(StarOfOrbitHelmet.GREAT_DAYS_DISC.get());
                        output.m_246326_(pooltoy_items.ESSENCE_OF_KILLER_QUEEN.get());
                        output.m_246326_(pooltoy_items.KILLER_QUEEN_VIAL.get());
                        output.m_246326_(pooltoy_items.EXPLODING_COIN.get());
                        output.m_246326_(StarOfOrbitHelmet.BROKEN_STAR.get());
                        output.m_246326_(StarOfOrbitHelmet.MELTED_DISC.get());
                        output.m_246326_(StarOfOrbitHelmet.SOUL_OF_A_STAR.get());
                        output.m_246326_(StarOfOrbitHelmet.STAR_OF_ORBIT.get());
                        output.m_246326_(pooltoy_items.BROKEN_STAR_BLUEPRINT.get());
                        output.m_246326_(pooltoy_items.MELTED_DISC_BLUEPRINT.get());
                        output.m_246326_(pooltoy_items.SOUL_OF_A_STAR_BLUEPRINT.get());
                        output.m_246326_(pooltoy_items.STAR_OF_ORBIT_BLUEPRINT.get());
                        if (ModList.get().isLoaded("curios")) {
                            output.m_246326_(pooltoy_items.STEEL_BALL_BELT_BLUEPRINT.get());
                            output.m_246326_(pooltoy_items.STEEL_BALL_BELT.get());
                            output.m_246326_(pooltoy_items.STEEL_BALL.get());
                            // A second steel ball stack carries a WreckingBall flag in its tag, so
                            // it appears as its own entry beside the plain ball.
                            ItemStack wreck = new ItemStack(pooltoy_items.STEEL_BALL.get());
                            wreck.m_41784_().m_128379_("WreckingBall", true);
                            output.m_246342_(wreck);
                            output.m_246326_(pooltoy_items.GYRO_HAT.get());
                        }
                        // Each riddle book is added only when its mod is loaded.
                        if (ModList.get().isLoaded("curios")) {
                            output.m_246342_(CollarRiddleLoot.book("spin"));
                        }
                        if (ModList.get().isLoaded("playercollars")) {
                            output.m_246342_(CollarRiddleLoot.book("collar"));
                        }

                    }).m_257652_());
}
