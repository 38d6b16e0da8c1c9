// Small working replacement for Ars Nouveau's SpellContext.
package com.hollingsworth.arsnouveau.api.spell;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public record SpellContext(Level level, Spell spell, LivingEntity caster) {
}
