// Stand-in: Brigadier CommandDispatcher, a tree of literal words; the last word's node runs.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        // Words are matched only against literal children, unlike Brigadier, which also parses
        // argument nodes.
        for (String word : input.trim().split(" +")) {
            node = node.getArguments().stream().filter(child -> child.getRequirement().test(source)
                    && ((LiteralArgumentBuilder<?>) child).getLiteral().equals(word)).findFirst().orElse(null);
            if (node == null) {
                break;
            }
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source));
    }
}
