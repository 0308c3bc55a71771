// Stand-in: Minecraft 1.21.1 StringTag.
package net.minecraft.nbt;

public record StringTag(String getAsString) implements Tag {
    public static StringTag valueOf(String data) { return new StringTag(data); }
    /**
     * Always double quotes; Minecraft may use single.
     */
    public static String quoteAndEscape(String text) { return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
    public String toString() { return quoteAndEscape(getAsString); }
}
