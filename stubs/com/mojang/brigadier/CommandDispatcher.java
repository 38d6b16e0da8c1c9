// Small working replacement for Brigadier's CommandDispatcher (walks the registered builders word by word and runs the last one).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        while (reader.canRead()) {
            int start = reader.getCursor();
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = null;
            // Children are tried in registration order and the first that parses wins; Brigadier
            // instead prefers a literal matching the next word and compares the parses of all
            // candidates.
            for (ArgumentBuilder<S, ?> child : node.getChildren()) {
                if (!child.getRequirement().test(source)) { continue; }
                reader.setCursor(start);
                try {
                    if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                        arguments.put(argument.getName(), argument.getType().parse(reader));
                    } else if (!reader.readUnquotedString().equals(((LiteralArgumentBuilder<S>) child).getLiteral())) { continue; }
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    if (error == null) { error = e; }
                }
            }
            if (next == null) {
                if (error != null) { throw error; }
                throw new CommandSyntaxException(node == root ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command", input, start);
            }
            node = next;
            if (reader.canRead()) { reader.skip(); }
        }
        if (node.getCommand() == null) { throw new CommandSyntaxException("Unknown or incomplete command, see below for error", input, reader.getCursor()); }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
