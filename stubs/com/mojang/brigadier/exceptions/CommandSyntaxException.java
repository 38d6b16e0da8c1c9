// Small working replacement for Brigadier's CommandSyntaxException (message plus input position).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String rawMessage;
    private final String input;
    private final int cursor;
    public CommandSyntaxException(String message) { this(message, null, -1); }
    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.rawMessage = message;
        this.input = input;
        this.cursor = cursor;
    }
    public String getRawMessage() { return rawMessage; }
    public String getInput() { return input; }
    public int getCursor() { return cursor; }
    public String getContext() {
        if (input == null || cursor < 0) { return null; }
        int at = Math.min(cursor, input.length());
        int from = Math.max(0, at - 10);
        return (from > 0 ? "..." : "") + input.substring(from, at) + "<--[HERE]";
    }
    @Override
    public String getMessage() {
        String context = getContext();
        return context == null ? rawMessage : rawMessage + " at position " + cursor + ": " + context;
    }
}
