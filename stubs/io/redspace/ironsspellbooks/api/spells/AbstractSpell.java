// Small working replacement for Iron's Spells' AbstractSpell.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractSpell {
    protected int baseManaCost;
    protected int manaCostPerLevel;
    protected int baseSpellPower;
    protected int spellPowerPerLevel;
    protected int castTime;

    public abstract ResourceLocation getSpellResource();

    public abstract DefaultConfig getDefaultConfig();

    public abstract CastType getCastType();

    public String getSpellId() {
        return getSpellResource().toString();
    }

    public String getComponentId() {
        ResourceLocation id = getSpellResource();
        return "spell." + id.m_135827_() + "." + id.m_135815_();
    }

    public MutableComponent getDisplayName(Player player) {
        return Component.m_237115_(getComponentId());
    }

    public int getManaCost(int spellLevel) {
        return baseManaCost + manaCostPerLevel * Math.max(0, spellLevel - 1);
    }

    public int getSpellPower(int spellLevel) {
        return baseSpellPower + spellPowerPerLevel * Math.max(0, spellLevel - 1);
    }

    public int getCastTime(int spellLevel) {
        return castTime;
    }

    public int getSpellCooldown() {
        return (int) Math.round(getDefaultConfig().cooldownInSeconds * 20.0D);
    }

    public int getMaxLevel() {
        return getDefaultConfig().maxLevel;
    }

    public ResourceLocation getSchoolResource() {
        return getDefaultConfig().schoolResource;
    }

    public Optional<SoundEvent> getCastStartSound() {
        return Optional.empty();
    }

    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.empty();
    }

    public boolean allowLooting() {
        return true;
    }

    public boolean allowCrafting() {
        return getDefaultConfig().allowCrafting;
    }

    public boolean requiresLearning() {
        return false;
    }

    public boolean isEnabled() {
        return getDefaultConfig().enabled;
    }

    // Iron's cast: an enabled spell, paid from the caster's MagicData when the source consumes
    // mana (refused when short), then onCast. Returns whether it was cast.
    public boolean castSpell(Level level, int spellLevel, LivingEntity entity, CastSource castSource) {
        if (!isEnabled()) return false;
        MagicData magicData = MagicData.getPlayerMagicData(entity);
        int cost = getManaCost(spellLevel);
        if (castSource.consumesMana()) {
            float mana = magicData.getMana();
            if (mana < cost) return false;
            if (cost > 0) magicData.setMana(mana - cost);
        }
        onCast(level, spellLevel, entity, castSource, magicData);
        return true;
    }

    // Hook for each spell's own effect; the base spell has none.
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AbstractSpell other && getSpellResource().equals(other.getSpellResource());
    }

    @Override
    public int hashCode() {
        return getSpellResource().hashCode();
    }
}
