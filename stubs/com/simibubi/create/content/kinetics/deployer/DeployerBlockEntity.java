// Small working replacement for Create's DeployerBlockEntity: a fake player that uses or punches with its held item.
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
    private int deployCount;

    public DeployerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    // Create's filtering and hand-animation behaviours are not stood in.
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    @Override
    public void initialize() {
        super.initialize();
        getPlayer();
    }

    public DeployerFakePlayer getPlayer() {
        if (player == null && m_58904_() instanceof ServerLevel serverLevel) {
            player = new DeployerFakePlayer(serverLevel);
            player.m_21008_(InteractionHand.MAIN_HAND, heldItem);
        }
        return player;
    }

    public ItemStack getHeldItem() {
        return heldItem;
    }

    public void setHeldItem(ItemStack stack) {
        heldItem = stack;
        if (getPlayer() != null) {
            player.m_21008_(InteractionHand.MAIN_HAND, stack);
        }
        m_6596_();
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        m_6596_();
    }

    // How often the normal deploy ran (the cutting-board mixin skips it when the board handled the item).
    public int getDeployCount() {
        return deployCount;
    }

    // The normal deploy: acts on the first non-air block of the two ahead (the second when both are air).
    public void activate() {
        Level level = m_58904_();
        DeployerFakePlayer fakePlayer = getPlayer();
        if (level == null || fakePlayer == null) {
            return;
        }
        deployCount++;
        Direction facing = m_58900_().m_61143_(DirectionalKineticBlock.FACING);
        BlockPos target = m_58899_().m_121945_(facing);
        if (level.m_8055_(target).m_60795_()) {
            target = m_58899_().m_5484_(facing, 2);
        }
        if (mode == Mode.USE) {
            use(level, fakePlayer, target, facing);
        } else {
            punch(level, fakePlayer, target);
        }
        heldItem = fakePlayer.m_21205_();
        sendData();
        m_6596_();
    }

    private void use(Level level, DeployerFakePlayer fakePlayer, BlockPos target, Direction facing) {
        BlockState state = level.m_8055_(target);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(target), facing.m_122424_(), target, false);
        InteractionResult result = state.m_60795_() ? InteractionResult.PASS
                : state.m_60734_().m_6227_(state, level, target, fakePlayer, InteractionHand.MAIN_HAND, hit);
        ItemStack stack = fakePlayer.m_21205_();
        if (!result.m_19077_() && !stack.m_41619_()) {
            stack.m_41720_().m_6225_(new UseOnContext(fakePlayer, InteractionHand.MAIN_HAND, hit));
        }
    }

    private void punch(Level level, DeployerFakePlayer fakePlayer, BlockPos target) {
        for (LivingEntity entity : level.m_6443_(LivingEntity.class, new AABB(target), e -> e != fakePlayer && e.m_6084_())) {
            entity.m_6469_(level.m_269111_().m_269264_(), 1.0F);
        }
    }

    @Override
    protected void write(CompoundTag tag, boolean clientPacket) {
        super.write(tag, clientPacket);
        tag.m_128365_("HeldItem", heldItem.m_41739_(new CompoundTag()));
        tag.m_128359_("Mode", mode.name());
    }

    @Override
    protected void read(CompoundTag tag, boolean clientPacket) {
        super.read(tag, clientPacket);
        heldItem = ItemStack.m_41712_(tag.m_128469_("HeldItem"));
        mode = tag.m_128441_("Mode") ? Mode.valueOf(tag.m_128461_("Mode")) : Mode.USE;
        if (player != null) {
            player.m_21008_(InteractionHand.MAIN_HAND, heldItem);
        }
    }

    public enum Mode {
        PUNCH, USE
    }
}
