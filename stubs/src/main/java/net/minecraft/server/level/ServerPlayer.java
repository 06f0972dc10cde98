// Stand-in for Minecraft 1.20.1: ServerPlayer, only the members this mod uses.
package net.minecraft.server.level;

import java.util.Collection;
import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import java.util.OptionalInt;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.MenuProvider;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

public class ServerPlayer extends Player {
    /** Leashable Players (with Leashable Collars) keeps a player's leash holder on the player. */
    public Entity leashplayers$holder;
    public ServerGamePacketListenerImpl f_8906_;
    public final MinecraftServer f_8924_;

    private final PlayerAdvancements advancements;
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();
    public int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.m_274561_(0.0, 0.0, 0.0), 0.0F, profile);
        this.f_8924_ = server;
        this.advancements = new PlayerAdvancements(this);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public PlayerAdvancements m_8960_() {
        return advancements;
    }

    private void leashplayers$detach() {
        leashplayers$holder = null;
    }

    public ServerRecipeBook getRecipeBook() {
        return recipeBook;
    }

    @Override
    public int m_7281_(Collection<Recipe<?>> recipes) {
        return recipeBook.addRecipes(recipes, this);
    }

    @Override
    public int m_7279_(Collection<Recipe<?>> recipes) {
        return recipeBook.removeRecipes(recipes);
    }

    /** What the server showed this player (chat and action bar), oldest first, as its client receives it. */
    public final java.util.List<Component> messages = new java.util.ArrayList<>();

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public void m_213846_(Component message) {
        messages.add(message);
    }

    /**
     * This player's client when it runs in this JVM (the integrated server's own client): the
     * client whose local player is this player's account. What the server sends this player's
     * client reaches it there; null when the player has no client here.
     */
    public Minecraft client() {
        Minecraft mc = Minecraft.m_91087_();
        return mc != null && mc.f_91074_ != null && m_20148_() != null && m_20148_().equals(mc.f_91074_.m_20148_()) ? mc : null;
    }

    public void nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
    }

    /** Opens the menu on the server; the client opens the screen bound to its type. */
    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (f_36096_ != f_36095_) m_6915_();
        nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        Minecraft client = client();
        if (client != null) MenuScreens.create(menu.getType(), client, containerCounter, provider.m_5446_(), null);
        initMenu(menu);
        f_36096_ = menu;
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, menu));
        return OptionalInt.of(containerCounter);
    }

    /** The menu's data values go to the client's menu of the same id. */
    public void initMenu(AbstractContainerMenu menu) {
        menu.setSynchronizer((changed, id, value) -> {
            Minecraft client = client();
            if (client != null && client.f_91074_.f_36096_.f_38840_ == changed.f_38840_)
                client.f_91074_.f_36096_.setData(id, value);
        });
    }

    /** Closes the menu here and the screen on the client. */
    @Override
    public void m_6915_() {
        super.m_6915_();
        Minecraft client = client();
        if (client != null) {
            client.f_91074_.f_36096_ = client.f_91074_.f_36095_;
            client.m_91152_(null);
        }
    }

    /** Each tick the open menu sends its changes to the client, and closes once no longer valid. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        f_36096_.m_38946_();
        if (!f_36096_.m_6875_(this)) m_6915_();
    }
}
