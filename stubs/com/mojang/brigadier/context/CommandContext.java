// Small working replacement for Brigadier's CommandContext (source plus parsed arguments).
package com.mojang.brigadier.context;

import com.mojang.brigadier.tree.CommandNode;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;
    private final CommandNode<S> node;
    public CommandContext(S source, String input, Map<String, Object> arguments, CommandNode<S> node) {
        this.source = source;
        this.input = input;
        this.arguments = Map.copyOf(arguments);
        this.node = node;
    }
    public S getSource() { return source; }
    public String getInput() { return input; }
    public CommandNode<S> getNode() { return node; }
    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) { throw new IllegalArgumentException("No such argument '" + name + "' exists on this command"); }
        Class<?> boxed = clazz.isPrimitive() ? java.lang.invoke.MethodType.methodType(clazz).wrap().returnType() : clazz;
        if (!boxed.isInstance(value)) {
            throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + clazz);
        }
        @SuppressWarnings("unchecked")
        V result = (V) value;
        return result;
    }
}
