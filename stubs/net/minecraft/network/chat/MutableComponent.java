// Stand-in: Minecraft 1.21.1 MutableComponent.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.locale.*;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }

    public String getString() {
        StringBuilder result = new StringBuilder(args == null ? text : translate());
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }

    private String translate() {
        String pattern = Language.getInstance().getOrDefault(text);
        try {
            // Java's String.format accepts any specifier; Minecraft accepts only %s and %n$s.
            return String.format(pattern, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
        } catch (IllegalFormatException e) { return pattern; }
    }

    public String toString() { return getString(); }
}
