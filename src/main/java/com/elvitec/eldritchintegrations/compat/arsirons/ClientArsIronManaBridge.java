/*
 * Reads and writes the local client player's Ars Nouveau mana through its mana capability, but
 * only while the shared-mana config flag is on. Both public methods use the same private
 * capability lookup. They do nothing, and the read returns null, when the flag is off, there is no
 * player, the capability is absent, or max mana is zero or less.
 */
package com.elvitec.eldritchintegrations.compat.arsirons;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import com.elvitec.eldritchintegrations.core.EIConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public final class ClientArsIronManaBridge {
    private ClientArsIronManaBridge() {}

    public static Integer getLocalSharedMana() {
        if (!EIConfig.ENABLE_ARS_IRONS_SHARED_MANA.get()) return null;
        IManaCap mana = getLocalManaCap();
        if (mana == null || mana.getMaxMana() <= 0) return null;
        // Floors the fractional mana before narrowing, so 12.9 becomes 12.
        return (int) Math.floor(mana.getCurrentMana());
    }

    public static void setLocalSharedMana(int amount) {
        if (!EIConfig.ENABLE_ARS_IRONS_SHARED_MANA.get()) return;
        IManaCap mana = getLocalManaCap();
        if (mana == null || mana.getMaxMana() <= 0) return;
        mana.setMana(amount);
    }

    private static IManaCap getLocalManaCap() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return null;
        // Yields null rather than throwing when the player has no mana capability.
        return CapabilityRegistry.getMana(player).orElse(null);
    }
}
