// Small working replacement for Ars Nouveau's ArcanePedestal block.
package com.hollingsworth.arsnouveau.common.block;

import com.hollingsworth.arsnouveau.common.block.tile.ArcanePedestalTile;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ArcanePedestal extends Block implements EntityBlock {
    public ArcanePedestal(BlockBehaviour.Properties properties) { super(properties); }
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new ArcanePedestalTile(pos, state); }
}
