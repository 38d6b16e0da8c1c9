// Stand-in for Minecraft's Screen (host stand-in): only the Shift key state, which only a test sets.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    private static boolean shiftDown;
    public static boolean m_96638_() { return shiftDown; }
    public static void setShiftDown(boolean down) { shiftDown = down; }
}
