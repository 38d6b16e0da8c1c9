// Small working replacement for Ars Nouveau's SourceJarTile.
package com.hollingsworth.arsnouveau.common.block.tile;

import com.hollingsworth.arsnouveau.ArsNouveau;
import com.hollingsworth.arsnouveau.api.source.AbstractSourceMachine;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SourceJarTile extends AbstractSourceMachine {
    public SourceJarTile(BlockPos pos, BlockState state) { this(ArsNouveau.SOURCE_JAR_TILE.get(), pos, state); }
    public SourceJarTile(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    @Override
    public int getMaxSource() { return 10000; }
}
