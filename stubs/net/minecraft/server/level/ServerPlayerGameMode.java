// Stand-in for Minecraft's ServerPlayerGameMode (host stand-in): a player's right clicks, with Forge's events.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public final class ServerPlayerGameMode {
    private ServerPlayerGameMode() {
    }

    public static InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        // Here Forge's event fires before the cooldown check; Minecraft checks spectator mode and
        // the cooldown first.
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        if (player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(level, player, hand);
        if (result.m_19095_() != stack) player.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    public static InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos(), hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        // Sneaking never skips the block here, and the event's useBlock and useItem results go
        // unused, unlike Minecraft.
        BlockState state = level.m_8055_(hit.getBlockPos());
        InteractionResult used = state.m_60734_().m_6227_(state, level, hit.getBlockPos(), player, hand, hit);
        if (used.m_19077_() || stack.m_41619_()) return used;
        return stack.m_41720_().m_6225_(new UseOnContext(level, player, hand, stack, hit));
    }
}
