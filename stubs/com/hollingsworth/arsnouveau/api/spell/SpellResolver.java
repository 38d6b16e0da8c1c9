// Small working replacement for Ars Nouveau's SpellResolver (runs a spell's effects on a hit).
package com.hollingsworth.arsnouveau.api.spell;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class SpellResolver {
    public final SpellContext spellContext;
    public SpellResolver(SpellContext spellContext) { this.spellContext = spellContext; }

    /**
     * Runs every effect directly on the given hit, with no cast form such as projectile or touch
     * in between, unlike Ars Nouveau.
     */
    public void onResolveEffect(Level level, HitResult result) {
        SpellStats stats = new SpellStats.Builder().setAugments(spellContext.spell().getAugments()).build();
        for (AbstractSpellPart part : spellContext.spell().getRecipe()) {
            if (part instanceof AbstractEffect effect) effect.onResolve(result, level, spellContext.caster(), stats, spellContext, this);
        }
    }
}
