// Stand-in: Minecraft 1.21.1 ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.*;

import java.nio.charset.*;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        public String decode(ByteBuf buffer) {
            byte[] bytes = new byte[buffer.readInt()];
            buffer.readBytes(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        public void encode(ByteBuf buffer, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            // Writes a four-byte length; Minecraft prefixes a VarInt.
            buffer.writeInt(bytes.length);
            buffer.writeBytes(bytes);
        }
    };
}
