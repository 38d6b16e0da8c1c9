// Small working replacement for Ars Nouveau's SpellContext.
package com.hollingsworth.arsnouveau.api.spell;

import net.minecraft.world.entity.LivingEntity;

public record SpellContext(Spell spell, LivingEntity caster) {
}
