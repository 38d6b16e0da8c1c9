// Stand-in for Minecraft's BlockEntity (host stand-in; capabilities as Forge attaches them).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class BlockEntity extends CapabilityProvider<BlockEntity> {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected Level level;
    protected final BlockPos f_58858_;
    protected final BlockPos worldPosition;
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(BlockEntity.class);
        this.type = type;
        this.f_58858_ = pos.m_7918_(0, 0, 0);
        this.worldPosition = f_58858_;
        this.blockState = state;
        gatherCapabilities();
    }

    public BlockEntityType<?> m_58903_() { return type; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    public void m_155250_(BlockState state) { this.blockState = state; }
    public Level m_58904_() { return f_58857_; }

    public void m_142339_(Level level) {
        this.f_58857_ = level;
        this.level = level;
    }

    /**
     * The real method also updates comparator neighbours when the state is not air, but this stub
     * only marks the position as changed.
     */
    public void m_6596_() { if (f_58857_ != null) f_58857_.m_151543_(f_58858_); }
    public void setChanged() { m_6596_(); }
    public boolean m_58901_() { return f_58859_; }

    public void m_7651_() {
        f_58859_ = true;
        invalidateCaps();
    }

    protected void m_183515_(CompoundTag tag) { }
    public void m_142466_(CompoundTag tag) { }

    public final CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /**
     * Vanilla returns an empty tag here, but this stub returns the saved data.
     */
    public CompoundTag getUpdateTag() { return m_187480_(); }
    public Packet<ClientGamePacketListener> m_58483_() { return getUpdatePacket(); }
    /**
     * Vanilla returns null here, but this stub always builds a data packet.
     */
    public Packet<ClientGamePacketListener> getUpdatePacket() { return ClientboundBlockEntityDataPacket.m_195640_(this); }
}
