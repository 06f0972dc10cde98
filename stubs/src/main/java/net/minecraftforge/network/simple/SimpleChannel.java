// Stand-in for Forge 47 (Minecraft 1.20.1): SimpleChannel, only the members this mod uses.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * One JVM plays both sides: a message sent is encoded into a byte buffer, decoded from it and
 * handed to its handler at once, as the other side would receive it. Messages sent to the server
 * carry the player set by {@link #setClientPlayer} as their sender.
 */
public class SimpleChannel {
    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                              Optional<NetworkDirection> direction) {
    }

    /** One delivered message: its direction, the target (null to the server) and the decoded message. */
    public record Delivery(NetworkDirection direction, PacketDistributor.PacketTarget target, Object message) {
    }

    private static Supplier<ServerPlayer> clientPlayer = () -> null;

    private final ResourceLocation name;
    private final String protocolVersion;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final List<Delivery> delivered = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, String protocolVersion, Predicate<String> clientAcceptedVersions,
                         Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.protocolVersion = protocolVersion;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public ResourceLocation getName() {
        return name;
    }

    /** The message types registered on this channel, by id. */
    public Map<Integer, Class<?>> messageTypes() {
        Map<Integer, Class<?>> types = new java.util.TreeMap<>();
        byId.forEach((id, message) -> types.put(id, message.type()));
        return types;
    }

    /** The server-side player that messages sent to the server come from. */
    public static void setClientPlayer(Supplier<ServerPlayer> player) {
        clientPlayer = player;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer,
                                    Optional<NetworkDirection> networkDirection) {
        if (byId.containsKey(index)) throw new IllegalArgumentException("Duplicate message id " + index + " on " + name);
        Message<M> message = new Message<>(index, messageType, encoder, decoder, messageConsumer, networkDirection);
        byId.put(index, message);
        byType.put(messageType, message);
    }

    public <M> void sendToServer(M message) {
        deliver(NetworkDirection.PLAY_TO_SERVER, null, message, clientPlayer.get());
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        deliver(NetworkDirection.PLAY_TO_CLIENT, target, message, null);
    }

    /** The messages delivered so far, in order. */
    public List<Delivery> delivered() {
        return delivered;
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(NetworkDirection direction, PacketDistributor.PacketTarget target, M message, ServerPlayer sender) {
        Message<M> registered = (Message<M>) byType.get(message.getClass());
        if (registered == null)
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        if (registered.direction().isPresent() && registered.direction().get() != direction)
            throw new IllegalStateException("Message " + message.getClass().getName() + " sent " + direction
                    + " but registered " + registered.direction().get());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130130_(registered.id());
        registered.encoder().accept(message, buffer);
        Message<M> receiving = (Message<M>) byId.get(buffer.m_130242_());
        M decoded = receiving.decoder().apply(buffer);
        delivered.add(new Delivery(direction, target, decoded));
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        receiving.handler().accept(decoded, () -> context);
    }
}
