// Small working replacement for Ars Nouveau's CapabilityRegistry (mana per player).
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.api.util.ManaUtil;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

public class CapabilityRegistry {
    /**
     * Entries are held weakly and never written to NBT, so mana here lasts only while the Player
     * object does; Ars Nouveau's mana capability is saved with the player.
     */
    private static final Map<LivingEntity, IManaCap> MANA = new WeakHashMap<>();

    public static synchronized LazyOptional<IManaCap> getMana(LivingEntity entity) {
        if (!(entity instanceof Player player)) return LazyOptional.empty();
        IManaCap cap = MANA.computeIfAbsent(player, p -> new ManaCap(ManaUtil.calcMaxMana(player).getRealMax()));
        return LazyOptional.of(() -> cap);
    }

    private static class ManaCap implements IManaCap {
        private double mana;
        private int maxMana;
        ManaCap(int maxMana) { this.maxMana = maxMana; }
        public double getCurrentMana() { return mana; }
        public int getMaxMana() { return maxMana; }

        public void setMaxMana(int max) {
            maxMana = max;
            setMana(mana);
        }

        public double setMana(double value) { return mana = Math.max(0.0D, Math.min(value, maxMana)); }
        public double addMana(double value) { return setMana(mana + value); }
    }
}
