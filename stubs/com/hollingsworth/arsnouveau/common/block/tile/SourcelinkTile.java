// Small working replacement for Ars Nouveau's SourcelinkTile (gathers source, hands it to jars).
package com.hollingsworth.arsnouveau.common.block.tile;

import com.hollingsworth.arsnouveau.api.source.AbstractSourceMachine;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SourcelinkTile extends AbstractSourceMachine {
    public static final int JAR_RANGE = 5;

    public SourcelinkTile(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public int getMaxSource() {
        return 2500;
    }

    @Override
    public int getTransferRate() {
        return 1000;
    }

    // Once a second on the server, moves up to the transfer rate of stored source into the
    // nearest Source Jars within JAR_RANGE that have room.
    public void tick() {
        if (f_58857_ == null || f_58857_.f_46443_ || f_58857_.m_46467_() % 20L != 0L || getSource() <= 0) return;
        int budget = Math.min(getSource(), getTransferRate());
        for (SourceJarTile jar : nearbyJars()) {
            if (budget <= 0) break;
            if (!jar.canAcceptSource()) continue;
            int before = jar.getSource();
            int moved = jar.addSource(budget) - before;
            if (moved <= 0) continue;
            removeSource(moved);
            budget -= moved;
            jar.updateBlock();
            updateBlock();
        }
    }

    private List<SourceJarTile> nearbyJars() {
        List<SourceJarTile> jars = new ArrayList<>();
        BlockPos center = m_58899_();
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-JAR_RANGE, -JAR_RANGE, -JAR_RANGE), center.m_7918_(JAR_RANGE, JAR_RANGE, JAR_RANGE))) {
            if (f_58857_.m_7702_(pos) instanceof SourceJarTile jar && !(jar instanceof CreativeSourceJarTile)) jars.add(jar);
        }
        jars.sort(Comparator.comparingDouble(jar -> jar.m_58899_().m_123331_(center)));
        return jars;
    }

    // The arcane pedestals in the 3x3x3 cube around the sourcelink.
    public List<ArcanePedestalTile> getSurroundingPedestals() {
        List<ArcanePedestalTile> pedestals = new ArrayList<>();
        if (f_58857_ == null) return pedestals;
        BlockPos center = m_58899_();
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-1, -1, -1), center.m_7918_(1, 1, 1))) {
            if (pos.equals(center)) continue;
            BlockEntity be = f_58857_.m_7702_(pos);
            if (be instanceof ArcanePedestalTile pedestal) pedestals.add(pedestal);
        }
        return pedestals;
    }
}
