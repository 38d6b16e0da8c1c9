/*
 * Turns prepared foods into source for a sourcelink that holds up to 1000. After the inherited
 * tick, a gated check takes one food item, first from a dropped item lying within one block and
 * otherwise from slot 0 of a surrounding pedestal. The item's source comes from getSourceValue.
 * Any crafting remainder is kept, either returned to the pedestal slot or dropped into the world.
 * At most one item is taken per check.
 */
package com.elvitec.eldritchintegrations.compat.arsfd.content;

import com.hollingsworth.arsnouveau.common.block.tile.ArcanePedestalTile;
import com.hollingsworth.arsnouveau.common.block.tile.SourcelinkTile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import vectorwing.farmersdelight.common.tag.ModTags;

public class CulinarySourcelinkBlockEntity extends SourcelinkTile {
    public CulinarySourcelinkBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public int getMaxSource() {
        return 1000;
    }

    @Override
    public int getTransferRate() {
        return 1000;
    }

    @Override
    public void tick() {
        super.tick();
        // Server side only, once per second, while there is room for more source
        if (this.f_58857_ == null || this.f_58857_.f_46443_ || this.f_58857_.m_46467_() % 20L != 0L || !this.canAcceptSource()) return;

        // The early return stops a pedestal item from also being taken in the same check, so one
        // check never takes two items.
        if (this.consumeNearbyItemEntity()) {
            this.m_6596_();
            this.updateBlock();
            return;
        }

        if (this.consumePedestalItem()) {
            this.m_6596_();
            this.updateBlock();
        }
    }

    private boolean consumeNearbyItemEntity() {
        if (this.f_58857_ == null) return false;
        // The box is the block's own cell grown by 1 in every direction, so it covers a 3x3x3 area
        // centred on the sourcelink.
        for (ItemEntity entity : this.f_58857_.m_45976_(ItemEntity.class, new AABB(this.f_58858_).m_82400_(1.0))) {
            ItemStack stack = entity.m_32055_();
            int value = this.getSourceValue(stack);
            if (value <= 0) continue;
            this.addSource(value);
            // The remainder is read before the stack shrinks, because an emptied stack would
            // report no remainder and the last item's container would be lost.
            ItemStack remainder = stack.getCraftingRemainingItem();
            stack.m_41774_(1);
            if (!remainder.m_41619_()) {
                // The remainder spawns at the consumed entity's coordinates, so it appears where
                // the food was.
                this.f_58857_.m_7967_(new ItemEntity(this.f_58857_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), remainder));
            }
            return true;
        }
        return false;
    }

    private boolean consumePedestalItem() {
        for (ArcanePedestalTile pedestal : this.getSurroundingPedestals()) {
            ItemStack stack = pedestal.m_8020_(0);
            int value = this.getSourceValue(stack);
            if (value <= 0) continue;
            this.addSource(value);
            ItemStack remainder = stack.getCraftingRemainingItem();
            // Only one item leaves the slot, even when the pedestal holds a stack.
            pedestal.m_7407_(0, 1);
            if (!remainder.m_41619_()) {
                // If taking the item emptied the slot, the remainder goes back into it. Otherwise
                // it is dropped centred just above the pedestal, at x+0.5, y+1, z+0.5.
                if (pedestal.m_8020_(0).m_41619_()) {
                    pedestal.m_6836_(0, remainder);
                } else if (this.f_58857_ != null) {
                    this.f_58857_.m_7967_(new ItemEntity(this.f_58857_, pedestal.m_58899_().m_123341_() + 0.5, pedestal.m_58899_().m_123342_() + 1.0, pedestal.m_58899_().m_123343_() + 0.5, remainder));
                }
            }
            pedestal.m_6596_();
            return true;
        }
        return false;
    }

    /**
     * Non-food or non-prepared stacks score 0, which both consumers skip. For example, nutrition 6
     * and saturation 0.8 give round(84 + 48) = 132. Adding the meal bonus gives 212, and the
     * culinary tag raises it to 282. A feast placed as a block gets 0 + 220 + 60 = 280. Results
     * are clamped to the range 40 to 420.
     */
    public int getSourceValue(ItemStack stack) {
        if (stack.m_41619_() || !this.isPreparedFood(stack)) return 0;
        // No entity is passed to the food lookup, so any entity-specific food values are not
        // applied.
        FoodProperties food = stack.m_41720_().getFoodProperties(stack, null);

        // Base value from nutrition and saturation, plus bonuses by food category
        // Feasts are placeable blocks with no food values of their own, so they start from 0.
        int value = food == null ? 0 : Math.round(food.m_38744_() * 14.0F + food.m_38745_() * 60.0F);
        // The category bonuses are exclusive and checked in priority order: feast, then meal, then
        // drink. An item tagged as both feast and meal gets only the feast bonus.
        if (stack.m_204117_(ModTags.FEASTS)) {
            value += 220;
        } else if (stack.m_204117_(ModTags.MEALS)) {
            value += 80;
        } else if (stack.m_204117_(ModTags.DRINKS)) {
            value += 50;
        }

        if (stack.m_204117_(ArsFarmerDelightContent.CULINARY_SOURCE_FOODS)) {
            value += 70;
        }
        if (stack.m_41720_() instanceof BlockItem) {
            value += 60;
        }

        return Math.max(40, Math.min(value, 420));
    }

    private boolean isPreparedFood(ItemStack stack) {
        return stack.m_204117_(ModTags.MEALS)
                || stack.m_204117_(ModTags.DRINKS)
                || stack.m_204117_(ModTags.FEASTS)
                || stack.m_204117_(ArsFarmerDelightContent.CULINARY_SOURCE_FOODS);
    }

    /**
     * This constructor fills in the registered block-entity type, for callers that supply only a
     * position and state.
     */
    public CulinarySourcelinkBlockEntity(BlockPos pos, BlockState state) {
        super(ArsFarmerDelightContent.CULINARY_SOURCELINK_BLOCK_ENTITY.get(), pos, state);
    }

    @Nullable
    public Packet m_58483_() {
        return super.getUpdatePacket();
    }
}
