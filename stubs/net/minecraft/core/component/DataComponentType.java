// Stand-in: Minecraft 1.21.1 DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.*;

import net.minecraft.core.registries.*;

public final class DataComponentType<T> {
    private final Codec<T> codec;
    public DataComponentType(Codec<T> codec) { this.codec = codec; }
    public Codec<T> codec() { return codec; }

    public String toString() { return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this)); }
}
