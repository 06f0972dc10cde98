/*
 * Declares one Forge SimpleChannel and registers every custom packet of the mod on it, each with
 * an encoder, a decoder, a handler and a fixed direction of travel. Server-bound packets carry
 * player input: steel ball actions, song and volume choices, listening state, revenge and spin
 * answers, fake item creation and opening the worn Star. The server checks the sending player,
 * then hands these to gameplay code. Client-bound packets carry effect, animation, tracker and
 * screen data to client-side receivers. Every handler defers its work to the main thread with
 * enqueueWork and marks the packet handled right away. init must run on both sides before anything
 * is sent, because packet ids come from the order of registration.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBlockBombClient;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenFakeItems;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.client.QueenFakeItemScreen;
import com.garnovel.changed_pooltoy_tfs.inflation.GasCloudClient;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Punto unico di registrazione dei pacchetti di rete del mod.
 */
public final class ModNetwork {

    /**
     * Both acceptance predicates compare with equals against this string, so a peer whose channel
     * reports any other value is refused; any change to ids or wire layouts needs both sides on
     * the same value.
     */
    private static final String PROTOCOL = "22";
    /**
     * The supplier reports the local version, and the two PROTOCOL::equals predicates decide
     * whether the remote client or server version is accepted.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("changed_pooltoy_tfs", "main"),
            () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    /**
     * Next id to hand out. It goes up once per registerMessage call, so GasCloudPacket gets 0,
     * AtaxiaPacket 1, HolsterStatePacket 2, and so on. It is never reset, so ids depend only on
     * the order of the calls in init.
     */
    private static int packetId = 0;

    private ModNetwork() {
    }

    /**
     * Registers all packets in one fixed order. Client and server must run the same sequence,
     * because inserting or reordering a registration shifts every later id, and the peers would
     * then decode one packet type as another.
     */
    public static void init() {
        CHANNEL.registerMessage(packetId++, GasCloudPacket.class, GasCloudPacket::encode,
                GasCloudPacket::decode, GasCloudPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        // Inline codecs must mirror each other. Here ticks is written with m_130130_ and read back
        // with m_130242_, the same pair used for the other int fields in this method.
        CHANNEL.registerMessage(packetId++, AtaxiaPacket.class,
                (message, buffer) -> buffer.m_130130_(message.ticks()),
                buffer -> new AtaxiaPacket(buffer.m_130242_()), AtaxiaPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        // Writes the UUID, then the mask as a single byte. The decoder reads that byte unsigned,
        // so only masks 0 to 255 arrive intact; for example 0x1FF is cut to its low eight bits and
        // arrives as 0xFF.
        CHANNEL.registerMessage(packetId++, HolsterStatePacket.class, (message, buffer) -> {
            buffer.m_130077_(message.player());
            buffer.writeByte(message.mask());
        }, buffer -> new HolsterStatePacket(buffer.m_130259_(), buffer.readUnsignedByte()),
                HolsterStatePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        // Fields go out as player, action, duration, and the decoder reads them in the same order
        // because constructor arguments are evaluated left to right.
        CHANNEL.registerMessage(packetId++, SteelBallAnimationPacket.class, (message, buffer) -> {
            buffer.m_130077_(message.player());
            buffer.m_130130_(message.action());
            buffer.m_130130_(message.duration());
        }, buffer -> new SteelBallAnimationPacket(buffer.m_130259_(), buffer.m_130242_(), buffer.m_130242_()),
                SteelBallAnimationPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, HuntGuidePacket.class,
                (message, buffer) -> buffer.writeBoolean(message.wrecking()),
                buffer -> new HuntGuidePacket(buffer.readBoolean()), HuntGuidePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        // The only field is the action code, which SteelBallPacket.handle maps to a steel ball
        // operation on the server.
        CHANNEL.registerMessage(packetId++, SteelBallPacket.class,
                (message, buffer) -> buffer.m_130130_(message.action()),
                buffer -> new SteelBallPacket(buffer.m_130242_()), SteelBallPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(packetId++, RevengeCallPacket.class, RevengeCallPacket::encode,
                RevengeCallPacket::decode, RevengeCallPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        // Server-bound answer to a RevengeCallPacket. It echoes the callId the client received, so
        // the server can tie the answer to its call.
        CHANNEL.registerMessage(packetId++, RevengeChoicePacket.class, (message, buffer) -> {
            buffer.m_130077_(message.callId());
            buffer.writeBoolean(message.accept());
        }, buffer -> new RevengeChoicePacket(buffer.m_130259_(), buffer.readBoolean()),
                RevengeChoicePacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        // Carries no payload: the encoder writes nothing and the decoder builds an empty record,
        // so the packet's arrival is the whole message.
        CHANNEL.registerMessage(packetId++, OpenWornStarPacket.class, (message, buffer) -> { },
                buffer -> new OpenWornStarPacket(), OpenWornStarPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(packetId++, EscapeWindowPacket.class,
                (message, buffer) -> buffer.m_130130_(message.ticks()),
                buffer -> new EscapeWindowPacket(buffer.m_130242_()), EscapeWindowPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, HuntTrackerPacket.class, HuntTrackerPacket::encode,
                HuntTrackerPacket::decode, HuntTrackerPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, CollarBreakPacket.class, CollarBreakPacket::encode,
                CollarBreakPacket::decode, CollarBreakPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        // ListeningPacket and SetSongPacket go to the server, and OrbitMusicPacket comes back to
        // clients, so the music exchange is spread over these three registrations.
        CHANNEL.registerMessage(packetId++, ListeningPacket.class, ListeningPacket::encode,
                ListeningPacket::decode, ListeningPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(packetId++, SetSongPacket.class, SetSongPacket::encode,
                SetSongPacket::decode, SetSongPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(packetId++, OrbitMusicPacket.class, OrbitMusicPacket::encode,
                OrbitMusicPacket::decode, OrbitMusicPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, SpinOfferPacket.class,
                (message, buffer) -> buffer.m_130077_(message.id()),
                buffer -> new SpinOfferPacket(buffer.m_130259_()), SpinOfferPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        // Reply to SpinOfferPacket, carrying the same id back with the player's accept flag.
        CHANNEL.registerMessage(packetId++, SpinChoicePacket.class, (message, buffer) -> {
            buffer.m_130077_(message.id());
            buffer.writeBoolean(message.accept());
        }, buffer -> new SpinChoicePacket(buffer.m_130259_(), buffer.readBoolean()),
                SpinChoicePacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(packetId++, QueenBlockBombPacket.class,
                QueenBlockBombPacket::encode, QueenBlockBombPacket::decode,
                QueenBlockBombPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        // OpenFakeItemPacket sends a token to the client, and CreateFakeItemPacket returns that
        // token with the chosen item id, so the two registrations form one round trip.
        CHANNEL.registerMessage(packetId++, OpenFakeItemPacket.class,
                (message, buffer) -> buffer.m_130077_(message.token()),
                buffer -> new OpenFakeItemPacket(buffer.m_130259_()), OpenFakeItemPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, CreateFakeItemPacket.class, (message, buffer) -> {
            buffer.m_130077_(message.token());
            buffer.m_130085_(message.item());
        }, buffer -> new CreateFakeItemPacket(buffer.m_130259_(), buffer.m_130281_()),
                CreateFakeItemPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    /**
     * Client-bound. The DistExecutor wrapper only runs QueenFakeItemScreen.open on the client
     * distribution, so the screen class is not touched on a dedicated server.
     */
    public record OpenFakeItemPacket(java.util.UUID token) {
        public static void handle(OpenFakeItemPacket message, java.util.function.Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> QueenFakeItemScreen.open(message.token())));
            context.setPacketHandled(true);
        }
    }
    /**
     * Server-bound. The handler skips the call when getSender is null, which it is for packets not
     * sent by a player connection; otherwise QueenFakeItems.choose gets the player, the token and
     * the item.
     */
    public record CreateFakeItemPacket(java.util.UUID token, net.minecraft.resources.ResourceLocation item) {
        public static void handle(CreateFakeItemPacket message, java.util.function.Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            context.enqueueWork(() -> { if (context.getSender() != null) QueenFakeItems.choose(context.getSender(), message.token(), message.item()); });
            context.setPacketHandled(true);
        }
    }

    public record QueenBlockBombPacket(net.minecraft.resources.ResourceLocation dimension, net.minecraft.core.BlockPos position, boolean active) {
        /**
         * Writes dimension, position and active in that order, and decode reads the same three in
         * the same order.
         */
        public static void encode(QueenBlockBombPacket message, net.minecraft.network.FriendlyByteBuf buffer) { buffer.m_130085_(message.dimension()); buffer.m_130064_(message.position()); buffer.writeBoolean(message.active()); }
        public static QueenBlockBombPacket decode(net.minecraft.network.FriendlyByteBuf buffer) {
            return new QueenBlockBombPacket(buffer.m_130281_(), buffer.m_130135_(), buffer.readBoolean());
        }
        /**
         * Defers to QueenBlockBombClient.receive on the main thread, guarded by DistExecutor so
         * the client-only receiver runs only on Dist.CLIENT.
         */
        public static void handle(QueenBlockBombPacket message, java.util.function.Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> QueenBlockBombClient.receive(message.dimension(), message.position(), message.active())));
            context.setPacketHandled(true);
        }
    }
    public record SpinOfferPacket(java.util.UUID id) {
        public static void handle(SpinOfferPacket message, java.util.function.Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // Opens the offer on the client with the id that SpinChoicePacket must later send
            // back.
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> SpinOfferClient.open(message.id())));
            context.setPacketHandled(true);
        }
    }

    public record SpinChoicePacket(java.util.UUID id, boolean accept) {
        public static void handle(SpinChoicePacket message, java.util.function.Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // Forwards the answer to SpinBellRitual.choose only when a sending player is present.
            context.enqueueWork(() -> { if (context.getSender() != null) SpinBellRitual.choose(context.getSender(), message.id(), message.accept()); });
            context.setPacketHandled(true);
        }
    }

    /**
     * Every field is fixed width: three ints (12 bytes), one boolean (1 byte) and two longs (16
     * bytes), so each packet body is 29 bytes.
     */
    public record OrbitMusicPacket(int sourceEntityId, int song, int volume, boolean playing, long startGameTime, long songPosition) {

        public static void encode(OrbitMusicPacket message, FriendlyByteBuf buf) {
            buf.writeInt(message.sourceEntityId());
            buf.writeInt(message.song());
            buf.writeInt(message.volume());
            buf.writeBoolean(message.playing());
            buf.writeLong(message.startGameTime());
            buf.writeLong(message.songPosition());
        }

        public static OrbitMusicPacket decode(FriendlyByteBuf buf) {
            return new OrbitMusicPacket(buf.readInt(), buf.readInt(), buf.readInt(), buf.readBoolean(),
                    buf.readLong(), buf.readLong());
        }

        /**
         * Runs on the main thread and hands the packet to ClientEvents.receiveMusicPacket.
         */
        public static void handle(OrbitMusicPacket message, java.util.function.Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            context.enqueueWork(() -> {
                Minecraft mc = Minecraft.m_91087_();
                // When f_91073_ is null the packet is dropped without effect, and nothing is
                // queued for later.
                if (mc.f_91073_ == null) return;

                ClientEvents.receiveMusicPacket(message);
            });

            context.setPacketHandled(true);
        }
    }

    /**
     * Sends one OrbitMusicPacket only to the given player's connection.
     */
    public static void sendToPlayer(ServerPlayer player, OrbitMusicPacket packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    /**
     * NEAR sends to players inside the TargetPoint, which is built from the source player's values
     * with 70.9 passed as its radius and the source's dimension taken from m_9236_().m_46472_().
     */
    public static void sendNear(ServerPlayer source, OrbitMusicPacket packet) {
        CHANNEL.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(source.m_20185_(),
                source.m_20186_(), source.m_20189_(), OrbitMusicTimeline.RANGE, source.m_9236_().m_46472_())), packet);
    }

    /**
     * Client-side helper. menuId lets the server check that the request targets the menu the
     * player has open.
     */
    public static void sendSetSong(int menuId, int song, int volume) {
        CHANNEL.sendToServer(new SetSongPacket(menuId, song, volume));
    }
    /** Seleziona brano e volume dentro il GUI server-side della Star. */
    public record SetSongPacket(int menuId, int song, int volume) {

        public static void encode(SetSongPacket msg, FriendlyByteBuf buf) {
            buf.writeInt(msg.menuId());
            buf.writeInt(msg.song());
            buf.writeInt(msg.volume());
        }

        public static SetSongPacket decode(FriendlyByteBuf buf) {
            return new SetSongPacket(
                    buf.readInt(),
                    buf.readInt(),
                    buf.readInt()
            );
        }

        public static void handle(
                SetSongPacket msg,
                Supplier<NetworkEvent.Context> ctx
        ) {
            NetworkEvent.Context context = ctx.get();

            // Each check below returns early, so a request that fails any of them is dropped
            // without changing the menu and without a reply.
            context.enqueueWork(() -> {
                ServerPlayer player = context.getSender();
                if (player == null) return;

                // Only a StarOfOrbitMenu currently open for this player can be changed; any other
                // open container ends the handler here.
                AbstractContainerMenu open = player.f_36096_;
                if (!(open instanceof StarOfOrbitMenu menu)) return;
                // The menu's f_38840_ must equal the id the client sent, so a request aimed at an
                // earlier or different menu is ignored; m_6875_ must then also return true for the
                // player.
                if (menu.f_38840_ != msg.menuId()) return;
                if (!menu.m_6875_(player)) return;

                // Songs below -1 are refused before songAvailable is asked; for example -2 stops
                // here, while -1 still has to pass songAvailable.
                if (msg.song() < -1 || !menu.songAvailable(msg.song())) return;
                // Volume must lie in 0 to 100 inclusive: 100 is accepted and 101 is dropped.
                if (msg.volume() < 0 || msg.volume() > 100) return;

                // Applied only after every check has passed, so song and volume are never updated
                // one without the other.
                menu.setSelected(msg.song());
                menu.setVolume(msg.volume());
            });

            context.setPacketHandled(true);
        }
    }

    /**
     * Server-bound report of a source id and a playing flag, forwarded to
     * OrbitSongRescue.listening for the sending player.
     */
    public record ListeningPacket(int sourceId, boolean playing) {

        public static void encode(ListeningPacket msg, FriendlyByteBuf buf) {
            buf.writeInt(msg.sourceId());
            buf.writeBoolean(msg.playing());
        }

        public static ListeningPacket decode(FriendlyByteBuf buf) {
            return new ListeningPacket(buf.readInt(), buf.readBoolean());
        }

        public static void handle(ListeningPacket msg, java.util.function.Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();

            context.enqueueWork(() -> {
                ServerPlayer player = context.getSender();
                if (player == null) return;

                OrbitSongRescue.listening(player, msg.sourceId(), msg.playing());
            });

            context.setPacketHandled(true);
        }
    }

    public record CollarBreakPacket(List<ItemStack> items) {
        public static void encode(CollarBreakPacket message, FriendlyByteBuf buffer) {
            // Writes the list with m_236828_, calling m_130055_ for each stack; decode must use
            // the counterpart pair m_236845_ and m_130267_ for the count and order to line up.
            buffer.m_236828_(message.items(), (target, stack) -> target.m_130055_(stack));
        }

        public static CollarBreakPacket decode(FriendlyByteBuf buffer) {
            return new CollarBreakPacket(buffer.m_236845_(FriendlyByteBuf::m_130267_));
        }

        public static void handle(CollarBreakPacket message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // Starts CollarBreakAnimation with the decoded stacks on the main thread.
            context.enqueueWork(() -> CollarBreakAnimation.start(message.items()));
            context.setPacketHandled(true);
        }
    }

    /**
     * The layout on the wire is center xyz, spread xyz, red, green and blue as floats, then count,
     * sourceId and burst.
     */
    public record GasCloudPacket(Vec3 center, Vec3 spread, float red, float green, float blue,
            int count, int sourceId, boolean burst) {

        public static void encode(GasCloudPacket message, FriendlyByteBuf buffer) {
            buffer.writeDouble(message.center.f_82479_);
            buffer.writeDouble(message.center.f_82480_);
            buffer.writeDouble(message.center.f_82481_);
            buffer.writeDouble(message.spread.f_82479_);
            buffer.writeDouble(message.spread.f_82480_);
            buffer.writeDouble(message.spread.f_82481_);
            buffer.writeFloat(message.red);
            buffer.writeFloat(message.green);
            buffer.writeFloat(message.blue);
            buffer.m_130130_(message.count);
            buffer.m_130130_(message.sourceId);
            buffer.writeBoolean(message.burst);
        }

        /**
         * Java evaluates constructor arguments left to right, so the three reads inside each new
         * Vec3 and the later reads happen in exactly the order encode wrote them.
         */
        public static GasCloudPacket decode(FriendlyByteBuf buffer) {
            return new GasCloudPacket(
                    new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()),
                    new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()),
                    buffer.readFloat(), buffer.readFloat(), buffer.readFloat(),
                    buffer.m_130242_(), buffer.m_130242_(), buffer.readBoolean());
        }

        public static void handle(GasCloudPacket message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // GasCloudClient.spawn receives the whole record on the main thread.
            context.enqueueWork(() -> GasCloudClient.spawn(message));
            context.setPacketHandled(true);
        }
    }

    public record AtaxiaPacket(int ticks) {
        public static void handle(AtaxiaPacket message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // Passes the tick count to LeftSideAtaxiaClient on the client only, via DistExecutor.
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> LeftSideAtaxiaClient.receive(message.ticks())));
            context.setPacketHandled(true);
        }
    }

    public record OpenWornStarPacket() {
        public static void handle(OpenWornStarPacket message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            context.enqueueWork(() -> {
                // Opens the worn Star menu for the sender, and does nothing when the packet has no
                // sending player.
                if (context.getSender() != null) StarOfOrbitMenu.openWorn(context.getSender());
            });
            context.setPacketHandled(true);
        }
    }

    public record HolsterStatePacket(java.util.UUID player, int mask) {
        public static void handle(HolsterStatePacket message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // Passes the player UUID and the mask, already limited to 0 to 255 by the codec, to
            // SteelBallHolsterModel.receive.
            context.enqueueWork(() -> SteelBallHolsterModel.receive(message.player(), message.mask()));
            context.setPacketHandled(true);
        }
    }

    public record SteelBallAnimationPacket(java.util.UUID player, int action, int duration) {
        public static void handle(SteelBallAnimationPacket message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // Hands player, action and duration to SteelBallAnimationClient on the main thread.
            context.enqueueWork(() -> SteelBallAnimationClient.receive(
                    message.player(), message.action(), message.duration()));
            context.setPacketHandled(true);
        }
    }

    public record SteelBallPacket(int action) {
        public static void handle(SteelBallPacket message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            context.enqueueWork(() -> {
                ServerPlayer player = context.getSender();
                if (player == null) return;
                // Clients must send these exact codes: 0 charges, 1 and 4 throw from the off hand
                // and main hand, 2 and 3 cycle the mode by -1 and +1, 5 toggles the belt, 6
                // transfers and 7 settles the shared charge.
                switch (message.action()) {
                    case 0 -> SteelBallItem.charge(player);
                    case 1 -> SteelBallItem.throwBall(player, net.minecraft.world.InteractionHand.OFF_HAND);
                    case 2 -> SteelBallItem.cycleMode(player, -1);
                    case 3 -> SteelBallItem.cycleMode(player, 1);
                    case 4 -> SteelBallItem.throwBall(player, net.minecraft.world.InteractionHand.MAIN_HAND);
                    case 5 -> com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallBelt.toggle(player);
                    case 6 -> com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallBelt.transfer(player);
                    case 7 -> com.garnovel.changed_pooltoy_tfs.items.hidden.SharedSteelBallCharge.settle(player);
                    // Any other code, negative ones included, is ignored without effect.
                    default -> { }
                }
            });
            context.setPacketHandled(true);
        }
    }

    public record HuntGuidePacket(boolean wrecking) {
        /**
         * The no-argument constructor yields wrecking set to false.
         */
        public HuntGuidePacket() { this(false); }
        public static void handle(HuntGuidePacket message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            context.enqueueWork(() -> SteelBallGuideClient.start(message.wrecking()));
            context.setPacketHandled(true);
        }
    }

    public record RevengeCallPacket(java.util.UUID callId, String owner, int ticks) {
        public static void encode(RevengeCallPacket message, FriendlyByteBuf buffer) {
            // The owner string is written with a limit of 64, and decode reads with the same 64;
            // the two limits have to stay equal.
            buffer.m_130077_(message.callId()); buffer.m_130072_(message.owner(), 64); buffer.m_130130_(message.ticks());
        }
        public static RevengeCallPacket decode(FriendlyByteBuf buffer) {
            return new RevengeCallPacket(buffer.m_130259_(), buffer.m_130136_(64), buffer.m_130242_());
        }
        public static void handle(RevengeCallPacket message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // RevengeTrackerClient.openCall receives the full record, including the callId that
            // RevengeChoicePacket sends back.
            context.enqueueWork(() -> RevengeTrackerClient.openCall(message));
            context.setPacketHandled(true);
        }
    }
    public record RevengeChoicePacket(java.util.UUID callId, boolean accept) {
        public static void handle(RevengeChoicePacket message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            context.enqueueWork(() -> {
                // Forwards the accept flag for this callId to RevengeHunt.choose, and only when a
                // sending player is present.
                if (context.getSender() != null) RevengeHunt.choose(context.getSender(), message.callId(), message.accept());
            });
            context.setPacketHandled(true);
        }
    }
    public record EscapeWindowPacket(int ticks) {
        public static void handle(EscapeWindowPacket message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // Passes the tick count to RevengeTrackerClient.setWindow.
            context.enqueueWork(() -> RevengeTrackerClient.setWindow(message.ticks()));
            context.setPacketHandled(true);
        }
    }
    public record HuntTrackerPacket(boolean active, String target, java.util.UUID targetId, boolean sameDimension, double dx, double dz, double distance) {
        public static void encode(HuntTrackerPacket message, FriendlyByteBuf buffer) {
            // Writes active, the target with limit 64, targetId, sameDimension, then dx, dz and
            // distance; decode follows the same order and the same 64 limit.
            buffer.writeBoolean(message.active()); buffer.m_130072_(message.target(), 64);
            buffer.m_130077_(message.targetId()); buffer.writeBoolean(message.sameDimension());
            buffer.writeDouble(message.dx()); buffer.writeDouble(message.dz()); buffer.writeDouble(message.distance());
        }
        public static HuntTrackerPacket decode(FriendlyByteBuf buffer) {
            return new HuntTrackerPacket(buffer.readBoolean(), buffer.m_130136_(64), buffer.m_130259_(),
                    buffer.readBoolean(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
        }
        public static void handle(HuntTrackerPacket message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // RevengeTrackerClient.receive gets the whole tracker record on the main thread.
            context.enqueueWork(() -> RevengeTrackerClient.receive(message));
            context.setPacketHandled(true);
        }
    }
}
