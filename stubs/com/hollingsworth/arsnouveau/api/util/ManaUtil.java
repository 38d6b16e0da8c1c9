// Small working replacement for Ars Nouveau's ManaUtil.
package com.hollingsworth.arsnouveau.api.util;

import net.minecraft.world.entity.player.Player;

public class ManaUtil {
    /** Ars' configured starting max mana (its config default); gear and glyph bonuses are not modelled. */
    public static final int INIT_MAX_MANA = 100;

    public static Mana calcMaxMana(Player player) { return new Mana(INIT_MAX_MANA, 0.0F); }

    public record Mana(int Max, float Reserve) {
        public int getRealMax() { return Max; }
    }
}
