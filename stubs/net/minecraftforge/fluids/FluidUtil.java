// Stand-in for Forge's FluidUtil (host stand-in): moves fluid between a held container and a block's handler.
package net.minecraftforge.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.items.ItemHandlerHelper;

public final class FluidUtil {
    private FluidUtil() {
    }

    public static LazyOptional<IFluidHandlerItem> getFluidHandler(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM);
    }

    public static LazyOptional<IFluidHandler> getFluidHandler(Level level, BlockPos pos, Direction side) {
        BlockEntity blockEntity = level.m_7702_(pos);
        return blockEntity == null ? LazyOptional.empty() : blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, side);
    }

    public static FluidStack tryFluidTransfer(IFluidHandler destination, IFluidHandler source, int maxAmount, boolean doTransfer) {
        FluidStack available = source.drain(maxAmount, IFluidHandler.FluidAction.SIMULATE);
        if (available.isEmpty()) return FluidStack.EMPTY;
        int accepted = destination.fill(available, IFluidHandler.FluidAction.SIMULATE);
        if (accepted <= 0) return FluidStack.EMPTY;
        FluidStack toMove = available.copy();
        toMove.setAmount(accepted);
        if (!doTransfer) return toMove;
        FluidStack drained = source.drain(toMove, IFluidHandler.FluidAction.EXECUTE);
        // The fill result is dropped, so the return is all that was drained, while Forge's version
        // trims it to the amount fill accepted.
        destination.fill(drained, IFluidHandler.FluidAction.EXECUTE);
        return drained;
    }

    /**
     * Plays no bucket sound, unlike Forge's version when it fills or empties a container.
     */
    public static boolean interactWithFluidHandler(Player player, InteractionHand hand, Level level, BlockPos pos, Direction side) {
        ItemStack held = player.m_21120_(hand);
        if (held.m_41619_()) return false;
        IFluidHandler blockHandler = getFluidHandler(level, pos, side).orElse(null);
        if (blockHandler == null) return false;
        return transfer(player, hand, held, blockHandler, true) || transfer(player, hand, held, blockHandler, false);
    }

    private static boolean transfer(Player player, InteractionHand hand, ItemStack held, IFluidHandler blockHandler, boolean fillContainer) {
        ItemStack single = held.m_255036_(1);
        IFluidHandlerItem itemHandler = getFluidHandler(single).orElse(null);
        if (itemHandler == null) return false;
        FluidStack moved = fillContainer
                ? tryFluidTransfer(itemHandler, blockHandler, Integer.MAX_VALUE, true)
                : tryFluidTransfer(blockHandler, itemHandler, Integer.MAX_VALUE, true);
        if (moved.isEmpty()) return false;
        ItemStack result = itemHandler.getContainer();
        if (held.m_41613_() == 1) {
            player.m_21008_(hand, result);
        } else {
            held.m_41774_(1);
            ItemHandlerHelper.giveItemToPlayer(player, result);
        }
        return true;
    }
}
