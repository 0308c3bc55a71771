// Stand-in: Minecraft 1.21.1 CompoundTag, named tags; toString() gives SNBT.
package net.minecraft.nbt;

import java.util.*;
import java.util.stream.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Set<String> getAllKeys() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public Tag get(String key) { return tags.get(key); }
    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public void putInt(String key, int value) { put(key, IntTag.valueOf(value)); }
    /**
     * Stored as an int tag here; Minecraft stores booleans as byte tags.
     */
    public void putBoolean(String key, boolean value) { putInt(key, value ? 1 : 0); }
    public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }

    /**
     * Stored as a string here, where Minecraft stores a UUID as an array of four ints.
     */
    public void putUUID(String key, UUID id) { putString(key, id.toString()); }
    public int getInt(String key) { return tags.get(key) instanceof IntTag number ? number.getAsInt() : 0; }
    public boolean getBoolean(String key) { return getInt(key) != 0; }
    public String getString(String key) { return tags.get(key) instanceof StringTag text ? text.getAsString() : ""; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public boolean hasUUID(String key) { return tags.get(key) instanceof StringTag; }
    public UUID getUUID(String key) { return UUID.fromString(getString(key)); }

    public String toString() {
        return tags.entrySet().stream().map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey()
                : StringTag.quoteAndEscape(e.getKey())) + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
}
