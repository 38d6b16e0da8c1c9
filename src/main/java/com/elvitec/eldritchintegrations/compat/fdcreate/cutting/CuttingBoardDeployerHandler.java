/*
 * Lets a Create deployer that faces down and is in use mode work a Farmer's Delight cutting board,
 * using the item held by its fake player as the tool. tryProcessCuttingBoard runs a chain of
 * guards: config flag, use mode, player present, level present with f_46443_ unset, downward
 * facing, a non-empty board found, a held tool, and a cutting recipe that accepts that tool. It
 * returns false at the first guard that fails. When all pass, the board's own processing is given
 * the tool and player, and its result is returned.
 */
package com.elvitec.eldritchintegrations.compat.fdcreate.cutting;

import com.elvitec.eldritchintegrations.core.EIConfig;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.content.kinetics.deployer.DeployerFakePlayer;

import java.lang.reflect.Field;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;

import vectorwing.farmersdelight.common.block.entity.CuttingBoardBlockEntity;
import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

public final class CuttingBoardDeployerHandler {
    private CuttingBoardDeployerHandler() {}

    public static boolean tryProcessCuttingBoard(DeployerBlockEntity deployer, DeployerFakePlayer player) {
        if (!EIConfig.ENABLE_CUTTING_BOARD_DEPLOYER_COMPAT.get()) return false;
        if (!isUseMode(deployer)) return false;
        if (player == null) return false;

        Level level = deployer.m_58904_();
        if (level == null || level.f_46443_) return false;

        BlockState deployerState = deployer.m_58900_();
        Direction facing = deployerState.m_61143_(DirectionalKineticBlock.FACING);

        // Only downward-facing deployers are handled.
        if (facing != Direction.DOWN) return false;

        CuttingBoardBlockEntity board = findCuttingBoard(level, deployer.m_58899_(), facing);
        // A missing or empty board returns false, so the deployer's normal handling can proceed.
        if (board == null || board.isEmpty()) return false;

        ItemStack tool = player.m_21205_();
        if (tool.m_41619_()) return false;
        // Checks for a matching recipe first so that board processing is only attempted with a
        // tool some recipe accepts.
        if (!hasMatchingCuttingRecipe(level, board.getStoredItem(), tool)) return false;

        return board.processStoredItemUsingTool(tool, player);
    }

    /**
     * Reads the deployer's declared "mode" field by reflection and compares the enum constant's
     * name with "USE", so no enum type has to be referenced directly.
     */
    private static boolean isUseMode(DeployerBlockEntity deployer) {
        try {
            Field field = DeployerBlockEntity.class.getDeclaredField("mode");
            field.setAccessible(true);
            Object mode = field.get(deployer);
            return mode instanceof Enum<?> modeEnum && "USE".equals(modeEnum.name());
        } catch (ReflectiveOperationException | LinkageError ignored) {
            // Field missing or inaccessible: treat the deployer as not in use mode.
            return false;
        }
    }

    /**
     * For a deployer at y=10 facing down, the board at y=8 is checked before the one at y=9, so a
     * farther board takes priority.
     */
    private static CuttingBoardBlockEntity findCuttingBoard(Level level, BlockPos deployerPos, Direction facing) {
        // Primary target is two blocks in front of the deployer.
        CuttingBoardBlockEntity board = getCuttingBoard(level, deployerPos.m_5484_(facing, 2));
        if (board != null) return board;

        // Fall back to the directly adjacent block.
        return getCuttingBoard(level, deployerPos.m_121945_(facing));
    }

    private static CuttingBoardBlockEntity getCuttingBoard(Level level, BlockPos pos) {
        BlockEntity be = level.m_7702_(pos);
        return be instanceof CuttingBoardBlockEntity board ? board : null;
    }

    private static boolean hasMatchingCuttingRecipe(Level level, ItemStack boardContents, ItemStack tool) {
        if (boardContents.m_41619_() || tool.m_41619_()) return false;

        // Places the board's stored item in a new one-slot handler wrapped as a RecipeWrapper, the
        // container type cutting recipes are matched against.
        ItemStackHandler inventory = new ItemStackHandler(1);
        inventory.setStackInSlot(0, boardContents.m_41777_());
        RecipeWrapper wrapper = new RecipeWrapper(inventory);

        RecipeType<CuttingBoardRecipe> cuttingType = ModRecipeTypes.CUTTING.get();
        // Any recipe returned by m_44056_ for the board contents whose tool ingredient accepts the
        // held item is enough.
        return level.m_7465_().m_44056_(cuttingType, wrapper, level).stream()
                .anyMatch(recipe -> recipe.getTool().test(tool));
    }
}
