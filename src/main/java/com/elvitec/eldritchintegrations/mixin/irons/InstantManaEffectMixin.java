/*
 * Replaces one attribute read inside the Instant Mana effect's m_19461_. The entity's attribute
 * value is still read first. For a player, that value is passed to the mana bridge as a fallback,
 * and the effect uses the bridge's answer instead.
 */
package com.elvitec.eldritchintegrations.mixin.irons;

import com.elvitec.eldritchintegrations.compat.arsirons.ArsIronManaBridge;

import io.redspace.ironsspellbooks.effect.InstantManaEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Makes Instant Mana read a player's shared max mana instead of the plain
 * attribute value, falling back to the attribute for non-players.
 */
@Mixin(value = InstantManaEffect.class, remap = false)
public abstract class InstantManaEffectMixin {

    /**
     * Redirects every matching call in m_19461_, and the attribute argument is not checked, so any
     * attribute read this way goes through the bridge.
     */
    @Redirect(
            method = "m_19461_",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;m_21133_(Lnet/minecraft/world/entity/ai/attributes/Attribute;)D",
                    remap = false
            )
    )
    private double eldritch_integrations$useSharedMaxManaForInstantMana(LivingEntity entity, Attribute attribute) {
        // Read first so that non-players get exactly the original value and the bridge has a value
        // to fall back on.
        double fallback = entity.m_21133_(attribute);
        return entity instanceof Player player ? ArsIronManaBridge.getSharedMaxMana(player, fallback) : fallback;
    }
}
