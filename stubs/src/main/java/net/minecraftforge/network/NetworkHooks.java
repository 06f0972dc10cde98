// Stand-in for Forge 47 (Minecraft 1.20.1): NetworkHooks, only the members this mod uses.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

public class NetworkHooks {
    /** The packet that spawns an entity on clients. */
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntity(entity);
    }

    /**
     * Opens the menu on the server and sends its type, id, title and the extra data to the client,
     * which builds its menu from them and shows the screen bound to the type.
     */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().f_46443_) return;
        player.m_6915_();
        player.nextContainerCounter();
        int id = player.containerCounter;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.m_150109_(), player);
        Minecraft client = player.client();
        if (client != null) MenuScreens.create(menu.getType(), client, id, containerSupplier.m_5446_(), extraData);
        player.f_36096_ = menu;
        player.initMenu(menu);
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, menu));
    }

    /** The spawn packet getEntitySpawningPacket returns. */
    public record SpawnEntity(Entity entity) implements Packet<ClientGamePacketListener> {
    }
}
