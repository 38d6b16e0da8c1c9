// Small working replacement for Ars Nouveau's ISpellCaster.
package com.hollingsworth.arsnouveau.api.spell;

import com.hollingsworth.arsnouveau.api.sound.ConfiguredSpellSound;
import com.hollingsworth.arsnouveau.client.particle.ParticleColor;

/**
 * Ars Nouveau's ISpellCaster declares many more methods than these four.
 */
public interface ISpellCaster {
    Spell getSpell();
    ParticleColor getColor();
    ConfiguredSpellSound getCurrentSound();
    String getSpellName();
}
