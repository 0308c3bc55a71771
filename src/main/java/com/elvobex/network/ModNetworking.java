package com.elvobex.network;

import com.elvobex.ElvoBex;
import com.elvobex.config.ConfigManager;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import io.netty.buffer.ByteBuf;

import java.util.function.Consumer;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Paquetes del editor: el servidor envía el JSON de la config al cliente (abre el editor) y el
 * cliente devuelve el JSON editado al guardar.
 */
public final class ModNetworking {
    /** Lo asigna ElvoBexClient: abre el editor con el JSON recibido. */
    public static Consumer<String> editorOpener;

    /**
     * Both directions share one JsonPayload record and are told apart only by type.
     */
    private static final CustomPacketPayload.Type<JsonPayload> OPEN_EDITOR = type("open_editor");
    private static final CustomPacketPayload.Type<JsonPayload> SAVE_CONFIG = type("save_config");

    private record JsonPayload(CustomPacketPayload.Type<JsonPayload> type, String json) implements CustomPacketPayload {
    }

    private ModNetworking() {
    }

    private static CustomPacketPayload.Type<JsonPayload> type(String path) {
        return new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(ElvoBex.MOD_ID, path));
    }

    private static StreamCodec<ByteBuf, JsonPayload> codec(CustomPacketPayload.Type<JsonPayload> type) {
        // The type is fixed by each codec and never sent. Only the JSON goes over the wire, capped
        // by STRING_UTF8 at 32767 characters.
        return ByteBufCodecs.STRING_UTF8.map(json -> new JsonPayload(type, json), JsonPayload::json);
    }

    public static void register() {
        // Any client can send this packet, whoever was shown the editor. The permission is
        // therefore checked again here. queue() runs the swap on the server thread.
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, SAVE_CONFIG, codec(SAVE_CONFIG),
                (payload, context) -> context.queue(() -> {
                    // Solo un jugador con permiso de nivel 2 puede cambiar la config.
                    if (context.getPlayer().hasPermissions(2)) {
                        // This replaces the whole config and writes the file.
                        ConfigManager.apply(payload.json());
                    } else {
                        ElvoBex.LOGGER.warn("{} intentó guardar la config sin permiso",
                                context.getPlayer().getGameProfile().getName());
                    }
                }));
        // Only a client registers the open handler. A dedicated server registers only the payload
        // type so it can send it.
        if (Platform.getEnvironment() == Env.CLIENT) {
            NetworkManager.registerReceiver(NetworkManager.Side.S2C, OPEN_EDITOR, codec(OPEN_EDITOR),
                    (payload, context) -> context.queue(() -> editorOpener.accept(payload.json())));
        } else {
            NetworkManager.registerS2CPayloadType(OPEN_EDITOR, codec(OPEN_EDITOR));
        }
    }

    /** Abre el editor en el cliente del jugador con la config actual. */
    public static void openEditor(ServerPlayer player) {
        // This sends the whole current config, not just one tier.
        NetworkManager.sendToPlayer(player, new JsonPayload(OPEN_EDITOR, ConfigManager.toJson()));
    }

    public static void sendSave(String json) {
        NetworkManager.sendToServer(new JsonPayload(SAVE_CONFIG, json));
    }
}
