// Small working replacement for Farmer's Delight's CuttingBoardBlockEntity (one stored item, cut with a tool).
package vectorwing.farmersdelight.common.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;
import vectorwing.farmersdelight.FarmersDelight;
import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

public class CuttingBoardBlockEntity extends BlockEntity {
    /**
     * The stored item lives only in this field and is never written to NBT, unlike Farmer's
     * Delight, which saves the board's inventory with the block.
     */
    private ItemStack stored = ItemStack.f_41583_;
    public CuttingBoardBlockEntity(BlockPos pos, BlockState state) { super(FarmersDelight.CUTTING_BOARD_BE.get(), pos, state); }
    public boolean isEmpty() { return stored.m_41619_(); }
    public ItemStack getStoredItem() { return stored; }

    public boolean addItem(ItemStack stack) {
        if (!isEmpty() || stack.m_41619_()) { return false; }
        stored = stack.m_41620_(1);
        m_6596_();
        return true;
    }

    public boolean processStoredItemUsingTool(ItemStack tool, Player player) {
        Level level = m_58904_();
        if (level == null || isEmpty()) { return false; }
        ItemStackHandler inventory = new ItemStackHandler(1);
        inventory.setStackInSlot(0, stored.m_41777_());
        CuttingBoardRecipe recipe = level.m_7465_().m_44056_(ModRecipeTypes.CUTTING.get(), new RecipeWrapper(inventory), level).stream()
                .filter(r -> r.getTool().test(tool)).findFirst().orElse(null);
        if (recipe == null) { return false; }
        BlockPos pos = m_58899_();
        for (ItemStack result : recipe.rollResults(level.m_213780_())) {
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.3, pos.m_123343_() + 0.5, result));
        }
        tool.m_41622_(1, player, user -> { });
        stored.m_41774_(1);
        m_6596_();
        return true;
    }
}
