// Stand-in for Forge 47 (Minecraft 1.20.1): PacketDistributor, only the members this mod uses.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Names who a message sent to the clients goes to. */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>("player");
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>("tracking_entity_and_self");
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>("near");

    private final String name;

    private PacketDistributor(String name) {
        this.name = name;
    }

    /**
     * The supplier is called once, right here; Forge's distributors call it only when a message is
     * actually sent.
     */
    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(this, input.get());
    }

    @Override
    public String toString() {
        return name;
    }

    /** A distributor with its argument (the player, the entity or the point). */
    public static class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Object target;

        PacketTarget(PacketDistributor<?> distributor, Object target) {
            this.distributor = distributor;
            this.target = target;
        }

        public PacketDistributor<?> distributor() {
            return distributor;
        }

        public Object target() {
            return target;
        }
    }

    public static final class TargetPoint {
        public final double x;
        public final double y;
        public final double z;
        public final double r2;
        public final ResourceKey<Level> dim;

        public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.r2 = r2;
            this.dim = dim;
        }
    }
}
