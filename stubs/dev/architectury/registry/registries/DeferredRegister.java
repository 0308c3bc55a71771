// Stand-in: Architectury DeferredRegister, entries of one mod, put in their registry by register().
package dev.architectury.registry.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

@SuppressWarnings("unchecked")
public class DeferredRegister<T> {
    private final String modId;
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modId, ResourceKey<Registry<T>> key) { this.modId = modId; this.key = key; }
    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) { return new DeferredRegister<>(modId, key); }
    private Registry<T> registry() { return (Registry<T>) BuiltInRegistries.REGISTRY.get(key.location()); }
    public void register() { entries.forEach((id, supplier) -> Registry.register(registry(), id, supplier.get())); }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath(modId, id);
        entries.put(location, supplier);
        return new RegistrySupplier<>() {
            public ResourceLocation getId() { return location; }
            public R get() { return (R) registry().get(location); }
        };
    }
}
