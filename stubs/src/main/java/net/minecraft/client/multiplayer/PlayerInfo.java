// Stand-in for Minecraft 1.20.1: PlayerInfo, only the members this mod uses.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class PlayerInfo {
    private final GameProfile profile;

    public PlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    // No skins are downloaded here: every player shows the default skin for its id.
    public ResourceLocation getSkinLocation() {
        return DefaultPlayerSkin.m_118627_(profile.getId());
    }
}
