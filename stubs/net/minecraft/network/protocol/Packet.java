// Stand-in for Minecraft's Packet (host stand-in; packets are plain objects here).
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
}
