// Stand-in for Minecraft's ChatFormatting (the formatting codes the mod names).
package net.minecraft;

public enum ChatFormatting {
    DARK_PURPLE, GOLD, GRAY, DARK_GRAY, AQUA, RED
}
