// Stand-in for Minecraft 1.20.1: ServerLevel, only the members this mod uses.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final StructureManager structureManager = new StructureManager();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false, dimension);
        this.server = server;
    }

    /** Sets the time of day, as /time set does. */
    public void setDayTime(long time) {
        this.dayTime = time;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public RecipeManager m_7465_() {
        return server.m_129894_();
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : getEntityList()) if (entity instanceof ServerPlayer player) players.add(player);
        return players;
    }

    /** Adds the entity; as the game's entity tracking does, it and each player here start seeing each other. */
    @Override
    public boolean m_7967_(Entity entity) {
        if (!super.m_7967_(entity)) return false;
        // Every other entity in the level is paired at once, with no range check, unlike the game,
        // which tracks by distance from each player.
        for (Entity other : getEntityList()) track(entity, other, true);
        return true;
    }

    /** Drops the entity; it and each player here stop seeing each other. */
    @Override
    public void removeEntity(Entity entity) {
        if (!entities.contains(entity)) return;
        super.removeEntity(entity);
        for (Entity other : getEntityList()) track(entity, other, false);
    }

    private static void track(Entity entity, Entity other, boolean seen) {
        if (entity == other) return;
        if (other instanceof ServerPlayer player) {
            if (seen) entity.m_6457_(player);
            else entity.m_6452_(player);
        }
        if (entity instanceof ServerPlayer player) {
            if (seen) other.m_6457_(player);
            else other.m_6452_(player);
        }
    }

    @Nullable
    public Entity m_8791_(UUID uuid) {
        for (Entity entity : getEntityList()) if (uuid.equals(entity.m_20148_())) return entity;
        return null;
    }

    public Iterable<Entity> m_8583_() {
        return getEntityList();
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public StructureManager m_215010_() {
        return structureManager;
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Sends nothing and returns 0 in this stub; the game's sendParticles returns how many
        // players it sent the particles to.
        return 0;
    }
}
