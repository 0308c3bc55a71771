package com.elvobex.util;

import com.elvobex.ElvoBex;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.item.ItemStack;

/** Serializa y deserializa ItemStack completos (respetando NBT y encantamientos) como SNBT. */
public final class ItemSerialization {

    private ItemSerialization() {
    }

    /** Codifica el ItemStack completo como SNBT. Devuelve null si el stack está vacío o falla. */
    public static String serialize(ItemStack stack, RegistryAccess access) {
        try {
            RegistryOps<Tag> ops = RegistryOps.create(NbtOps.INSTANCE, access);
            // The registry-aware ops let components that refer to registries, such as
            // enchantments, be encoded.
            Tag tag = ItemStack.CODEC.encodeStart(ops, stack).getOrThrow();
            return tag.toString();
        } catch (Exception e) {
            ElvoBex.LOGGER.error("No se pudo serializar el ItemStack", e);
            return null;
        }
    }

    /** Reconstruye el ItemStack desde su SNBT. Devuelve ItemStack.EMPTY si falla. */
    public static ItemStack deserialize(String snbt, RegistryAccess access) {
        // A null or blank input returns EMPTY without parsing and without logging anything.
        if (snbt == null || snbt.isBlank()) {
            return ItemStack.EMPTY;
        }
        try {
            CompoundTag tag = TagParser.parseTag(snbt);
            RegistryOps<Tag> ops = RegistryOps.create(NbtOps.INSTANCE, access);
            // A codec failure quietly returns EMPTY. Only a parse exception is logged.
            return ItemStack.CODEC.parse(ops, tag).result().orElse(ItemStack.EMPTY);
        } catch (Exception e) {
            ElvoBex.LOGGER.error("No se pudo deserializar el ItemStack: {}", snbt, e);
            return ItemStack.EMPTY;
        }
    }
}
