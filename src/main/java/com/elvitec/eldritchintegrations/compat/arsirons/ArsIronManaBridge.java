/*
 * These helpers let Iron's Spellbooks mana read from and write to the player's Ars Nouveau mana
 * capability. Every lookup through getConfiguredManaCap first aligns the capability's max with the
 * shared max, which includes bonuses. When no capability exists, the getters and setters echo the
 * value passed in. Only canUseSharedMana and getSharedMaxMana consult the config flag.
 */
package com.elvitec.eldritchintegrations.compat.arsirons;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.api.util.ManaUtil;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import com.elvitec.eldritchintegrations.core.EIConfig;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;

@SuppressWarnings("null")
public final class ArsIronManaBridge {
    private ArsIronManaBridge() {}

    public static boolean canUseSharedMana(ServerPlayer player) {
        return EIConfig.ENABLE_ARS_IRONS_SHARED_MANA.get() && getConfiguredManaCap(player) != null;
    }

    public static float getSharedMana(ServerPlayer player, float fallback) {
        IManaCap manaCap = getConfiguredManaCap(player);
        return manaCap == null ? fallback : (float) manaCap.getCurrentMana();
    }

    /**
     * The return value is whatever the capability reports after setting. Without a capability, the
     * requested value comes back unchanged.
     */
    public static float setSharedMana(ServerPlayer player, double mana) {
        IManaCap manaCap = getConfiguredManaCap(player);
        return manaCap == null ? (float) mana : (float) manaCap.setMana(mana);
    }

    public static float addSharedMana(ServerPlayer player, double mana) {
        IManaCap manaCap = getConfiguredManaCap(player);
        return manaCap == null ? (float) mana : (float) manaCap.addMana(mana);
    }

    /**
     * A saved value restores mana only when the capability is at or below zero and the saved value
     * is positive, so existing mana is never overwritten.
     */
    public static void primeSharedManaFromSavedValue(ServerPlayer player, float savedMana) {
        IManaCap manaCap = getConfiguredManaCap(player);
        if (manaCap == null) return;
        if (manaCap.getCurrentMana() <= 0.0D && savedMana > 0.0F) {
            manaCap.setMana(savedMana);
        }
    }

    private static IManaCap getConfiguredManaCap(ServerPlayer player) {
        if (player == null) return null;
        IManaCap manaCap = CapabilityRegistry.getMana(player).orElse(null);
        if (manaCap == null) return null;
        ensureMaxMana(player, manaCap);
        return manaCap;
    }

    /**
     * Returns the gap between the two attribute readings, rounded and floored at zero. For
     * example, readings of 250 and 100 give 150. Any runtime failure while resolving the attribute
     * yields 0.
     */
    public static int getIronMaxManaBonus(Player player) {
        if (player == null) return 0;
        try {
            Attribute ironMaxMana = AttributeRegistry.MAX_MANA.get();
            double currentMaxMana = player.m_21133_(ironMaxMana);
            double baseMaxMana = player.m_21172_(ironMaxMana);
            return (int) Math.max(0.0D, Math.round(currentMaxMana - baseMaxMana));
        } catch (RuntimeException ignored) {
            return 0;
        }
    }

    /**
     * For example, an Ars max of 200 plus a bonus of 150 gives 350. The sum is floored at 0.
     */
    public static int addIronMaxManaBonus(Player player, int arsMaxMana) {
        return Math.max(0, arsMaxMana + getIronMaxManaBonus(player));
    }

    public static int getSharedMaxMana(Player player, int fallback) {
        if (!EIConfig.ENABLE_ARS_IRONS_SHARED_MANA.get() || player == null) return Math.max(0, fallback);
        try {
            // A non-positive computed max is treated as unusable, and the fallback is returned
            // instead.
            int sharedMaxMana = ManaUtil.calcMaxMana(player).getRealMax();
            return sharedMaxMana > 0 ? sharedMaxMana : Math.max(0, fallback);
        } catch (RuntimeException ignored) {
            return Math.max(0, fallback);
        }
    }

    public static double getSharedMaxMana(Player player, double fallback) {
        // Fallbacks above Integer.MAX_VALUE saturate to it. Negative fallbacks become 0, and 99.6
        // rounds to 100.
        int fallbackInt = fallback > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.max(0.0D, Math.round(fallback));
        return getSharedMaxMana(player, fallbackInt);
    }

    private static void ensureMaxMana(Player player, IManaCap manaCap) {
        // With the config flag off, the fallback is the capability's own max, so nothing is
        // written. The write happens only for a positive, differing max, which avoids redundant
        // updates.
        int realMaxMana = getSharedMaxMana(player, manaCap.getMaxMana());
        if (realMaxMana > 0 && manaCap.getMaxMana() != realMaxMana) {
            manaCap.setMaxMana(realMaxMana);
        }
    }
}
