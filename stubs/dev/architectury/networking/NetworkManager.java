// Stand-in: Architectury NetworkManager, a payload is encoded into a buffer, decoded again and handed to the
// other side's receiver, all in the one process of the stand-in game.
package dev.architectury.networking;

import dev.architectury.utils.*;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

@SuppressWarnings("unchecked")
public final class NetworkManager {
    private static final Map<String, Receiver<?>> RECEIVERS = new HashMap<>();


    private record Receiver<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) { }

    private record Context(Player getPlayer, Env getEnvironment) implements PacketContext {
        /**
         * Runs at once on the calling thread; Architectury queues it on the game thread.
         */
        public void queue(Runnable runnable) { runnable.run(); }
    }

    public static <T extends CustomPacketPayload> void registerReceiver(Side side, CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {
        RECEIVERS.put(side + " " + type.id(), new Receiver<>(codec, receiver));
    }

    /** A dedicated server's side of a server-to-client payload: known, with no receiver. */
    public static <T extends CustomPacketPayload> void registerS2CPayloadType(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        registerReceiver(Side.S2C, type, codec, null);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // The player argument is ignored and the payload goes to the client's local player, while
        // Architectury sends it to the given player's connection.
        deliver(Side.S2C, payload, new Context(Minecraft.getInstance().player, Env.CLIENT));
    }

    public static void sendToServer(CustomPacketPayload payload) {
        Minecraft client = Minecraft.getInstance();
        deliver(Side.C2S, payload, new Context(
                client.getSingleplayerServer().getPlayerList().getPlayer(client.player.getUUID()), Env.SERVER));
    }

    private static <T> void deliver(Side side, CustomPacketPayload payload, Context context) {
        Receiver<T> receiver = (Receiver<T>) RECEIVERS.get(side + " " + payload.type().id());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        receiver.codec().encode(buffer, (T) payload);
        T value = receiver.codec().decode(buffer);
        if (receiver.receiver() != null) {
            receiver.receiver().receive(value, context);
        }
    }

    public enum Side { S2C, C2S }

    @FunctionalInterface
    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        Player getPlayer();

        void queue(Runnable runnable);

        Env getEnvironment();
    }
}
