// Small working replacement for Farmer's Delight's CuttingBoardBlock (holds a CuttingBoardBlockEntity).
package vectorwing.farmersdelight.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import vectorwing.farmersdelight.FarmersDelight;

/**
 * Has none of Farmer's Delight's shape or click handling; it only creates the block entity.
 */
public class CuttingBoardBlock extends Block implements EntityBlock {
    public CuttingBoardBlock(Properties properties) { super(properties); }
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return FarmersDelight.CUTTING_BOARD_BE.get().create(pos, state); }
}
