// Small working replacement for Ars Nouveau's SourceJar and CreativeSourceJar blocks.
package com.hollingsworth.arsnouveau.common.block;

import com.hollingsworth.arsnouveau.common.block.tile.CreativeSourceJarTile;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SourceJar extends Block implements EntityBlock {
    private final boolean creative;

    public SourceJar(BlockBehaviour.Properties properties, boolean creative) {
        super(properties);
        this.creative = creative;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return creative ? new CreativeSourceJarTile(pos, state) : new SourceJarTile(pos, state); }
}
