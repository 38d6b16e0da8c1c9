// Small working replacement for Brigadier's StringReader (cursor over a command line).
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;
    public StringReader(String string) { this.string = string; }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead() { return cursor < string.length(); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }

    /**
     * Reads up to the next space whatever the characters are; Brigadier's version stops at the
     * first character outside letters, digits and _-.+.
     */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && string.charAt(cursor) != ' ') { cursor++; }
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String word = readUnquotedString();
        try {
            return Integer.parseInt(word);
        } catch (NumberFormatException e) { throw new CommandSyntaxException(word.isEmpty() ? "Expected integer" : "Invalid integer '" + word + "'", string, start); }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String word = readUnquotedString();
        if (word.equals("true") || word.equals("false")) { return word.equals("true"); }
        throw new CommandSyntaxException(word.isEmpty() ? "Expected boolean" : "Invalid boolean, expected 'true' or 'false' but found '" + word + "'", string, start);
    }
}
