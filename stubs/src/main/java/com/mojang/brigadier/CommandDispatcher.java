// Stand-in for Brigadier's CommandDispatcher (not served on Maven Central): walks the registered word tree and runs
// the command at the node the input ends on; an unknown word or an incomplete command is refused.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        int position = 0;
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = node.getChildren().get(word);
            if (next == null) {
                throw new CommandSyntaxException((node == root ? "Unknown command" : "Incorrect argument for command") + " at position " + position + ": " + word);
            }
            node = next;
            position += word.length() + 1;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command at position " + position);
        }
        return node.getCommand().run(new CommandContext<>(source));
    }
}
