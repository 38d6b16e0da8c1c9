// Small working replacement for Ars Nouveau's CapabilityRegistry (mana per player).
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.api.util.ManaUtil;
import com.hollingsworth.arsnouveau.common.capability.ManaCap;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

public class CapabilityRegistry {
    private static final Map<LivingEntity, IManaCap> MANA = new WeakHashMap<>();

    public static LazyOptional<IManaCap> getMana(LivingEntity entity) {
        if (!(entity instanceof Player player)) return LazyOptional.empty();
        IManaCap cap;
        synchronized (MANA) {
            cap = MANA.get(entity);
        }
        if (cap == null) {
            IManaCap created = new ManaCap(ManaUtil.calcMaxMana(player).getRealMax());
            synchronized (MANA) {
                cap = MANA.computeIfAbsent(entity, e -> created);
            }
        }
        IManaCap found = cap;
        return LazyOptional.of(() -> found);
    }
}
