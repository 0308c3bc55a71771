// Stand-in: Minecraft 1.21.1 RegistryAccess.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface RegistryAccess extends HolderLookup.Provider {
    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return lookupOrThrow(key);
    }
}
