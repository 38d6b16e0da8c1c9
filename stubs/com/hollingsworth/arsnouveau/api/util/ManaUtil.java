// Small working replacement for Ars Nouveau's ManaUtil.
package com.hollingsworth.arsnouveau.api.util;

import net.minecraft.world.entity.player.Player;

public class ManaUtil {
    public static final int BASE_MAX_MANA = 100;

    public static Mana calcMaxMana(Player player) {
        int max = player == null ? 0 : BASE_MAX_MANA;
        return new Mana(max, 0.0F);
    }

    public record Mana(int Max, float Reserve) {
        public int getRealMax() {
            return Max;
        }
    }
}
