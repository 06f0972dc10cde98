/*
 * Registers the orbit menu type, whose factory builds a StarOfOrbitMenu from the window id, the
 * inventory and the data buffer.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "changed_pooltoy_tfs");

    public static final RegistryObject<MenuType<StarOfOrbitMenu>> ORBIT_MENU =
            MENUS.register("orbit_menu",
                    () -> IForgeMenuType.create((id, inv, buf) ->
                            new StarOfOrbitMenu(id, inv, buf != null && buf.readableBytes() > 0 && buf.readBoolean())));

    private ModMenus() { }
}
