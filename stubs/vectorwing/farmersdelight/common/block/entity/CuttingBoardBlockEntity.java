// Small working replacement for Farmer's Delight's CuttingBoardBlockEntity (one stored item, cut with a tool).
package vectorwing.farmersdelight.common.block.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;

import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.registry.ModBlockEntityTypes;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

public class CuttingBoardBlockEntity extends BlockEntity {
    private ItemStack stored = ItemStack.f_41583_;

    public CuttingBoardBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntityTypes.CUTTING_BOARD.get(), pos, state);
    }

    public boolean isEmpty() {
        return stored.m_41619_();
    }

    public ItemStack getStoredItem() {
        return stored;
    }

    // Puts one item of the stack on an empty board, taking it from the stack.
    public boolean addItem(ItemStack stack) {
        if (!isEmpty() || stack.m_41619_()) {
            return false;
        }
        stored = stack.m_41620_(1);
        m_6596_();
        return true;
    }

    public ItemStack removeItem() {
        ItemStack removed = stored;
        stored = ItemStack.f_41583_;
        m_6596_();
        return removed;
    }

    // Cuts the stored item with the tool: drops the rolled results above the board and uses the tool once.
    public boolean processStoredItemUsingTool(ItemStack tool, Player player) {
        Level level = m_58904_();
        if (level == null || isEmpty()) {
            return false;
        }
        Optional<CuttingBoardRecipe> recipe = findRecipe(level, tool);
        if (recipe.isEmpty()) {
            return false;
        }
        BlockPos pos = m_58899_();
        for (ItemStack result : recipe.get().rollResults(level.m_213780_())) {
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.3, pos.m_123343_() + 0.5, result.m_41777_()));
        }
        tool.m_41622_(1, player, user -> { });
        stored.m_41774_(1);
        stored = stored.m_41619_() ? ItemStack.f_41583_ : stored;
        m_6596_();
        return true;
    }

    private Optional<CuttingBoardRecipe> findRecipe(Level level, ItemStack tool) {
        ItemStackHandler inventory = new ItemStackHandler(1);
        inventory.setStackInSlot(0, stored.m_41777_());
        return level.m_7465_().m_44056_(ModRecipeTypes.CUTTING.get(), new RecipeWrapper(inventory), level).stream()
                .filter(recipe -> recipe.getTool().test(tool))
                .findFirst();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (!isEmpty()) {
            tag.m_128365_("Item", stored.m_41739_(new CompoundTag()));
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        stored = tag.m_128441_("Item") ? ItemStack.m_41712_(tag.m_128469_("Item")) : ItemStack.f_41583_;
    }
}
