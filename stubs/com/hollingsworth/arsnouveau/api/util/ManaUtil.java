// Small working replacement for Ars Nouveau's ManaUtil.
package com.hollingsworth.arsnouveau.api.util;

import net.minecraft.world.entity.player.Player;

public class ManaUtil {
    public static Mana calcMaxMana(Player player) { return new Mana(100, 0.0F); }

    public record Mana(int Max, float Reserve) {
        public int getRealMax() { return Max; }
    }
}
