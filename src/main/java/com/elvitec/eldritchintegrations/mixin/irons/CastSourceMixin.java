/*
 * While the shared Ars and Iron mana option is enabled, scroll casts report that they consume
 * mana. Every other cast source, and scrolls while the option is off, keep the original answer.
 */
package com.elvitec.eldritchintegrations.mixin.irons;

import com.elvitec.eldritchintegrations.core.EIConfig;

import io.redspace.ironsspellbooks.api.spells.CastSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CastSource.class, remap = false)
public abstract class CastSourceMixin {

    @Inject(method = "consumesMana", at = @At("HEAD"), cancellable = true)
    private void eldritch_integrations$scrollsConsumeSharedMana(CallbackInfoReturnable<Boolean> cir) {
        if (!EIConfig.ENABLE_ARS_IRONS_SHARED_MANA.get()) return;
        // Only the SCROLL constant is overridden, and the original method still runs for every
        // other source.
        if ((Object) this != CastSource.SCROLL) return;

        cir.setReturnValue(true);
    }
}
