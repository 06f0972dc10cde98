// Stand-in for Minecraft 1.20.1: AbstractClientPlayer, only the members this mod uses.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    // Placed at the origin: the stand-in client level has no spawn point.
    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, new BlockPos(0, 0, 0), 0.0F, profile);
    }
}
