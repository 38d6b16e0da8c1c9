/*
 * Treats every Ars Nouveau source jar block entity within a spherical range as one shared pool.
 * findSourceJars scans the cube around a center, keeps the positions within range by squared
 * distance, and sorts them nearest first. getNearbySource sums their stored source.
 * takeNearbySource withdraws from the nearest jar outward until the amount is met.
 */
package com.elvitec.eldritchintegrations.compat.ars.source;

import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class ArsSourceAccess {
    private ArsSourceAccess() {
    }

    public static int getNearbySource(Level level, BlockPos center, int range) {
        int total = 0;
        for (SourceJarTile jar : findSourceJars(level, center, range)) {
            // Negative jar values count as zero, and the sum stops at Integer.MAX_VALUE instead of
            // wrapping around.
            total = saturatedAdd(total, Math.max(0, jar.getSource()));
        }
        return total;
    }

    /**
     * Returns how much was actually removed, which can be less than asked. Example: asking for 100
     * from jars holding 30 and then 50 (nearest first) removes 30, then 50, and returns 80.
     */
    public static int takeNearbySource(Level level, BlockPos center, int range, int amount) {
        if (amount <= 0) {
            return 0;
        }

        int remaining = amount;
        for (SourceJarTile jar : findSourceJars(level, center, range)) {
            if (remaining <= 0) {
                break;
            }

            int removed = jar.removeSource(remaining);
            if (removed > 0) {
                remaining -= removed;
                // Only jars that actually lost source are flagged as changed and updated.
                jar.m_6596_();
                jar.updateBlock();
            }
        }
        return amount - remaining;
    }

    public static List<SourceJarTile> findSourceJars(Level level, BlockPos center, int range) {
        List<SourceJarTile> jars = new ArrayList<>();
        // The check compares squared distances against range squared. With range 2, the corner
        // offset (2,2,2) has squared distance 12, which is more than 4, so it is skipped.
        int rangeSq = range * range;
        BlockPos min = center.m_7918_(-range, -range, -range);
        BlockPos max = center.m_7918_(range, range, range);

        // The scanned cube holds (2*range+1)^3 positions, so the cost grows with the cube of the
        // range.
        for (BlockPos pos : BlockPos.m_121940_(min, max)) {
            if (pos.m_123331_(center) > rangeSq) {
                continue;
            }

            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof SourceJarTile sourceJar) {
                jars.add(sourceJar);
            }
        }

        jars.sort(Comparator.comparingDouble(jar -> jar.m_58899_().m_123331_(center)));
        return jars;
    }

    private static int saturatedAdd(int left, int right) {
        if (Integer.MAX_VALUE - left < right) {
            return Integer.MAX_VALUE;
        }
        return left + right;
    }
}
