// Stand-in for Minecraft's PacketListener (host stand-in).
package net.minecraft.network;

public interface PacketListener {
}
