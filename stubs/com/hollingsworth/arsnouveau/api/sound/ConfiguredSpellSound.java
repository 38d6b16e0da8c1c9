// Small working replacement for Ars Nouveau's ConfiguredSpellSound (sound id, volume, pitch).
package com.hollingsworth.arsnouveau.api.sound;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class ConfiguredSpellSound {
    private final ResourceLocation sound;
    private final float volume;
    private final float pitch;

    public ConfiguredSpellSound(ResourceLocation sound, float volume, float pitch) {
        this.sound = sound;
        this.volume = volume;
        this.pitch = pitch;
    }

    public ResourceLocation getSound() {
        return sound;
    }

    public float getVolume() {
        return volume;
    }

    public float getPitch() {
        return pitch;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConfiguredSpellSound other && Objects.equals(sound, other.sound) && volume == other.volume && pitch == other.pitch;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sound, volume, pitch);
    }
}
