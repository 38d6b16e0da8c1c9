// Stand-in for Minecraft's ClientboundBlockEntityDataPacket (host stand-in): position plus update tag.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public record ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) implements Packet<ClientGamePacketListener> {
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) {
        return new ClientboundBlockEntityDataPacket(blockEntity.m_58899_(), blockEntity.getUpdateTag());
    }

    public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) { return m_195640_(blockEntity); }
}
