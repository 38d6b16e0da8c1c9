// Stand-in for Minecraft's TextColor (an RGB value, named when it comes from a ChatFormatting colour).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import java.util.EnumMap;
import java.util.Map;

public final class TextColor {
    private static final Map<ChatFormatting, TextColor> LEGACY = new EnumMap<>(ChatFormatting.class);
    private final int value;
    private final String name;
    static {
        for (ChatFormatting format : ChatFormatting.values()) {
            if (format.isColor()) { LEGACY.put(format, new TextColor(format.getColor(), format.getName())); }
        }
    }
    private TextColor(int value, String name) {
        this.value = value & 0xFFFFFF;
        this.name = name;
    }
    public static TextColor fromLegacyFormat(ChatFormatting format) { return LEGACY.get(format); }
    public static TextColor fromRgb(int rgb) { return new TextColor(rgb, null); }
    public int getValue() { return value; }
    public String serialize() { return name != null ? name : String.format("#%06X", value); }
    @Override
    public boolean equals(Object other) { return other instanceof TextColor color && color.value == value; }
    @Override
    public int hashCode() { return value; }
    @Override
    public String toString() { return serialize(); }
}
