/*
 * Defines the Iron's spell that sits in an imbued item's container and hands its casts to the Ars
 * side. It costs no mana, has no cooldown, cast time, start or finish sound, and can't be looted,
 * crafted or learned. Casting calls castFromIronSpell, which picks the imbued stack and runs its
 * Ars spell. Its display name becomes the Ars spell name of the player's selected or first worn
 * imbuement when there is one.
 */
package com.elvitec.eldritchintegrations.compat.arsirons;

import com.elvitec.eldritchintegrations.core.EIConfig;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArsTomeImbuementSpell extends AbstractSpell {
    /**
     * Common rarity, evocation school, a single level and zero cooldown, with crafting turned off.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
        .setMinRarity(SpellRarity.COMMON)
        .setSchoolResource(SchoolRegistry.EVOCATION_RESOURCE)
        .setMaxLevel(1)
        .setCooldownSeconds(0.0D)
        .setAllowCrafting(false)
        .build();

    /**
     * Zeroes Iron's base cost, power and cast-time fields, so none of them scale with level.
     */
    public ArsTomeImbuementSpell() {
        this.baseManaCost = 0;
        this.manaCostPerLevel = 0;
        this.baseSpellPower = 0;
        this.spellPowerPerLevel = 0;
        this.castTime = 0;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return ArsIronSpellRegistry.ARS_TOME_IMBUEMENT_ID;
    }

    public DefaultConfig getDefaultConfig() {
        return this.defaultConfig;
    }

    public CastType getCastType() {
        return CastType.INSTANT;
    }

    /**
     * When describeSelectedOrFirstWornImbuement gives "none" or a blank string, or the player is
     * null, Iron's default name is used.
     */
    @Override
    public MutableComponent getDisplayName(Player player) {
        if (player != null) {
            String arsName = ArsIronSpellImbuement.describeSelectedOrFirstWornImbuement(player);
            if (!arsName.isBlank() && !"none".equals(arsName)) {
                return Component.m_237113_(arsName).m_130940_(ChatFormatting.AQUA);
            }
        }

        return super.getDisplayName(player);
    }

    /**
     * Always 0, whatever the level, so no Iron's mana is spent on this spell.
     */
    public int getManaCost(int spellLevel) {
        return 0;
    }

    public int getSpellCooldown() {
        return 0;
    }

    public Optional<SoundEvent> getCastStartSound() {
        return Optional.empty();
    }

    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.empty();
    }

    public boolean allowLooting() {
        return false;
    }

    public boolean allowCrafting() {
        return false;
    }

    public boolean requiresLearning() {
        return false;
    }

    /**
     * Enabled only while both tome imbuement and imbued casting are turned on in config.
     */
    public boolean isEnabled() {
        return EIConfig.ENABLE_ARS_IRONS_CASTER_TOME_IMBUEMENT.get()
            && EIConfig.ENABLE_ARS_IRONS_IMBUED_ARS_CASTING.get();
    }

    /**
     * Casts by non-player entities do nothing, and the boolean returned by castFromIronSpell is
     * not used.
     */
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        if (entity instanceof Player player) {
            ArsIronSpellImbuement.castFromIronSpell(level, player, magicData);
        }
    }
}
