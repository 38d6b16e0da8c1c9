// Stand-in for Minecraft's ClientboundBlockEntityDataPacket (host stand-in; carries nothing the mod reads).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public record ClientboundBlockEntityDataPacket() implements Packet<ClientGamePacketListener> {
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) {
        // The block entity is ignored; Minecraft's packet carries its position, type and update
        // tag.
        return new ClientboundBlockEntityDataPacket();
    }
}
