// Stand-in: Minecraft 1.21.1 RegistryOps.
package net.minecraft.resources;

import com.mojang.serialization.*;

import net.minecraft.core.*;

public final class RegistryOps<T> implements DynamicOps<T> {
    private final HolderLookup.Provider lookupProvider;
    private RegistryOps(HolderLookup.Provider lookupProvider) { this.lookupProvider = lookupProvider; }

    public static <T> RegistryOps<T> create(DynamicOps<T> delegate, HolderLookup.Provider lookupProvider) {
        // Ignores delegate; Minecraft wraps and forwards to it.
        return new RegistryOps<>(lookupProvider);
    }

    public HolderLookup.Provider lookupProvider() { return lookupProvider; }
}
