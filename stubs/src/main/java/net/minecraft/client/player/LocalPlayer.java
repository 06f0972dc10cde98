// Stand-in for Minecraft 1.20.1: LocalPlayer, only the members this mod uses.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;

public class LocalPlayer extends AbstractClientPlayer {
    public Input f_108618_ = new Input();
    /** The connection to the server this player plays on. */
    public final ClientPacketListener connection = new ClientPacketListener();
    private final ClientRecipeBook recipeBook = new ClientRecipeBook();

    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    public ClientRecipeBook m_108631_() {
        return recipeBook;
    }
}
