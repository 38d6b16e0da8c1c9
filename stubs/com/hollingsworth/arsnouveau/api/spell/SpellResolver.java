// Small working replacement for Ars Nouveau's SpellResolver (mana check, cost, effect dispatch).
package com.hollingsworth.arsnouveau.api.spell;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class SpellResolver {
    public final SpellContext spellContext;

    public SpellResolver(SpellContext spellContext) {
        this.spellContext = spellContext;
    }

    public SpellContext getSpellContext() {
        return spellContext;
    }

    public SpellStats getStats() {
        return new SpellStats.Builder().setAugments(spellContext.getSpell().getAugments()).build();
    }

    public boolean hasEnoughMana() {
        IManaCap mana = manaCap();
        return mana == null || mana.getCurrentMana() >= spellContext.getSpell().getCost();
    }

    public void expendMana() {
        IManaCap mana = manaCap();
        if (mana != null) mana.removeMana(spellContext.getSpell().getCost());
    }

    public void onResolveEffect(Level level, HitResult result) {
        SpellStats stats = getStats();
        LivingEntity caster = spellContext.getUnwrappedCaster();
        for (AbstractEffect effect : spellContext.getSpell().getEffects()) {
            effect.onResolve(result, level, caster, stats, spellContext, this);
        }
    }

    private IManaCap manaCap() {
        LivingEntity caster = spellContext.getUnwrappedCaster();
        return caster == null ? null : CapabilityRegistry.getMana(caster).orElse(null);
    }
}
