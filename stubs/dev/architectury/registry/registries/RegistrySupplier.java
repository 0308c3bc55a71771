// Stand-in: Architectury RegistrySupplier.
package dev.architectury.registry.registries;

import java.util.function.*;

import net.minecraft.resources.*;

public interface RegistrySupplier<T> extends Supplier<T> {
    ResourceLocation getId();
}
