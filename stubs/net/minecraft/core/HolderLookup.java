// Stand-in: Minecraft 1.21.1 HolderLookup, a provider hands out the registries themselves.
package net.minecraft.core;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface HolderLookup {
    interface Provider {
        @SuppressWarnings("unchecked")
        default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            // A missing registry gives null here; Minecraft throws.
            return (Registry<T>) BuiltInRegistries.REGISTRY.get(key.location());
        }
    }
}
