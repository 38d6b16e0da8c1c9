// Small working replacement for Ars Nouveau's ConfiguredSpellSound (sound id, volume, pitch).
package com.hollingsworth.arsnouveau.api.sound;

import net.minecraft.resources.ResourceLocation;

public record ConfiguredSpellSound(ResourceLocation sound, float volume, float pitch) {
}
