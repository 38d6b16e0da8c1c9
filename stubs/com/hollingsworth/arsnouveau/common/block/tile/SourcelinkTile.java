// Small working replacement for Ars Nouveau's SourcelinkTile (gathers source, hands it to jars).
package com.hollingsworth.arsnouveau.common.block.tile;

import com.hollingsworth.arsnouveau.api.source.AbstractSourceMachine;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SourcelinkTile extends AbstractSourceMachine {
    public SourcelinkTile(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    @Override
    public int getMaxSource() { return 2500; }

    public void tick() {
        if (f_58857_ == null || f_58857_.f_46443_ || f_58857_.m_46467_() % 20L != 0L) return;
        for (SourceJarTile jar : near(SourceJarTile.class, 5)) {
            if (getSource() <= 0 || jar instanceof CreativeSourceJarTile) continue;
            int before = jar.getSource();
            removeSource(jar.addSource(Math.min(getSource(), getTransferRate())) - before);
            jar.updateBlock();
        }
    }

    public List<ArcanePedestalTile> getSurroundingPedestals() { return near(ArcanePedestalTile.class, 1); }

    private <T> List<T> near(Class<T> type, int r) {
        List<T> found = new ArrayList<>();
        BlockPos c = m_58899_();
        for (BlockPos pos : BlockPos.m_121940_(c.m_7918_(-r, -r, -r), c.m_7918_(r, r, r))) {
            if (type.isInstance(f_58857_.m_7702_(pos))) found.add(type.cast(f_58857_.m_7702_(pos)));
        }
        return found;
    }
}
