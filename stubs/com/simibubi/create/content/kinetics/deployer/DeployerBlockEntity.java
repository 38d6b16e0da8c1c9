// Small working replacement for Create's DeployerBlockEntity: a fake player that uses its held item on the block ahead.
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class DeployerBlockEntity extends KineticBlockEntity {
    protected DeployerFakePlayer player;
    protected ItemStack heldItem = ItemStack.f_41583_;
    private Mode mode = Mode.USE;
    public DeployerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    /**
     * Adds no behaviours; Create's deployer registers its filtering behaviour here.
     */
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) { }
    @Override
    public void initialize() { getPlayer(); }

    public DeployerFakePlayer getPlayer() {
        if (player == null && m_58904_() instanceof ServerLevel serverLevel) {
            player = new DeployerFakePlayer(serverLevel);
            player.m_21008_(InteractionHand.MAIN_HAND, heldItem);
        }
        return player;
    }

    public ItemStack getHeldItem() { return heldItem; }

    /**
     * Acts at once when called; Create's deployer reaches this through its tick-driven extend and
     * retract cycle.
     */
    public void activate() {
        Level level = m_58904_();
        if (getPlayer() == null) { return; }
        Direction facing = m_58900_().m_61143_(DeployerBlock.FACING);
        BlockPos target = m_58899_().m_121945_(facing);
        if (mode == Mode.PUNCH) {
            level.m_6443_(LivingEntity.class, new AABB(target), e -> e != player).forEach(e -> e.m_6469_(level.m_269111_().m_269264_(), 1));
        } else {
            if (level.m_8055_(target).m_60795_()) { target = target.m_121945_(facing); }
            BlockState state = level.m_8055_(target);
            BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(target), facing.m_122424_(), target, false);
            boolean used = !state.m_60795_() && state.m_60734_().m_6227_(state, level, target, player, InteractionHand.MAIN_HAND, hit).m_19077_();
            if (!used && !player.m_21205_().m_41619_()) { player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit)); }
        }
        heldItem = player.m_21205_();
        sendData();
        m_6596_();
    }

    @Override
    protected void write(CompoundTag tag, boolean clientPacket) {
        super.write(tag, clientPacket);
        tag.m_128365_("HeldItem", heldItem.m_41739_(new CompoundTag()));
    }

    @Override
    protected void read(CompoundTag tag, boolean clientPacket) {
        super.read(tag, clientPacket);
        heldItem = ItemStack.m_41712_(tag.m_128469_("HeldItem"));
        if (player != null) { player.m_21008_(InteractionHand.MAIN_HAND, heldItem); }
    }
    enum Mode { PUNCH, USE }
}
