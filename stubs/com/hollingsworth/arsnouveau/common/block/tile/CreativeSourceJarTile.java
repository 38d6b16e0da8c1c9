// Small working replacement for Ars Nouveau's CreativeSourceJarTile (always full, never drained).
package com.hollingsworth.arsnouveau.common.block.tile;

import com.hollingsworth.arsnouveau.ArsNouveau;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CreativeSourceJarTile extends SourceJarTile {
    public CreativeSourceJarTile(BlockPos pos, BlockState state) { super(ArsNouveau.CREATIVE_SOURCE_JAR_TILE.get(), pos, state); }
    @Override
    public int getSource() { return getMaxSource(); }
}
