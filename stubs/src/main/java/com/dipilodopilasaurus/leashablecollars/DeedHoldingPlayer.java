// Stand-in for Leashable Collars: a server player of a game with the collar mod loaded, which gives
// every player the DeedHolder members (the collar mod adds them to ServerPlayer with a mixin).
package com.dipilodopilasaurus.leashablecollars;

import java.util.ArrayList;
import java.util.List;
import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class DeedHoldingPlayer extends ServerPlayer implements DeedHolder {
    private SignedDeeds deeds = SignedDeeds.EMPTY;

    public DeedHoldingPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(server, level, profile);
    }

    @Override
    public SignedDeeds playercollars$deeds() {
        return deeds;
    }

    @Override
    public void playercollars$setDeeds(SignedDeeds deeds) {
        this.deeds = deeds;
    }

    @Override
    public void playercollars$signDeed(SignedDeeds.Entry entry) {
        List<SignedDeeds.Entry> entries = new ArrayList<>(deeds.entries());
        entries.removeIf(e -> e.owner().equals(entry.owner()));
        entries.add(entry);
        deeds = new SignedDeeds(entries);
    }
}
