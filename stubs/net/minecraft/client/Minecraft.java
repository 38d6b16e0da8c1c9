// Stand-in for Minecraft's client (host stand-in): holds the client level and local player the host sets.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public static Minecraft m_91087_() { return INSTANCE; }
}
