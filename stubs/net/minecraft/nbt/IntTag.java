// Stand-in: Minecraft 1.21.1 IntTag; the stand-in keeps booleans and bytes as ints too.
package net.minecraft.nbt;

public record IntTag(int getAsInt) implements Tag {
    public static IntTag valueOf(int value) { return new IntTag(value); }
    public String toString() { return String.valueOf(getAsInt); }
}
