// Stand-in: Minecraft 1.21.1 TagParser, SNBT compounds, quoted or bare strings, and ints (1b and true too).
package net.minecraft.nbt;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;

public class TagParser {
    private final StringReader reader;

    public TagParser(StringReader reader) { this.reader = reader; }

    public static CompoundTag parseTag(String text) throws CommandSyntaxException {
        TagParser parser = new TagParser(new StringReader(text));
        Tag tag = parser.readValue();
        parser.reader.skipWhitespace();
        if (!(tag instanceof CompoundTag compound) || parser.reader.canRead()) {
            throw new CommandSyntaxException("Expected one compound tag: " + text);
        }
        return compound;
    }

    public Tag readValue() throws CommandSyntaxException {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == '{') {
            CompoundTag tag = new CompoundTag();
            reader.skip();
            for (reader.skipWhitespace(); reader.canRead() && reader.peek() != '}'; reader.skipWhitespace()) {
                String key = reader.readString();
                reader.skipWhitespace();
                reader.expect(':');
                tag.put(key, readValue());
                reader.skipWhitespace();
                if (reader.canRead() && reader.peek() == ',') {
                    reader.skip();
                }
            }
            reader.expect('}');
            return tag;
        }
        if (reader.canRead() && StringReader.isQuotedStringStart(reader.peek())) {
            return StringTag.valueOf(reader.readQuotedString());
        }
        String text = reader.readUnquotedString();
        // Bytes and true/false become int tags here; Minecraft makes byte tags and also parses
        // other number types and lists.
        if (text.matches("-?\\d+[bB]?|true|false")) {
            return IntTag.valueOf(text.equals("true") ? 1 : text.equals("false") ? 0 : Integer.parseInt(text.replaceAll("[bB]", "")));
        }
        if (text.isEmpty()) {
            throw new CommandSyntaxException("Expected a value");
        }
        return StringTag.valueOf(text);
    }
}
