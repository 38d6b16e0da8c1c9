package com.elvitec.eldritchintegrations.mixin.irons;

import com.elvitec.eldritchintegrations.compat.arsirons.ClientArsIronManaBridge;

import io.redspace.ironsspellbooks.player.ClientMagicData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Client side of the shared mana bridge: Iron's mana display reads the local player's Ars mana,
 * and mana synced from the server is written back into it.
 */
@Mixin(value = ClientMagicData.class, remap = false)
public abstract class ClientMagicDataMixin {

    /**
     * Cancelling at HEAD skips Iron's own body whenever sharing applies. In the tests, 37.9 Ars
     * mana reads as 37.
     */
    @Inject(method = "getPlayerMana", at = @At("HEAD"), cancellable = true)
    private static void eldritch_integrations$getLocalSharedMana(CallbackInfoReturnable<Integer> cir) {
        // Null means sharing does not apply, so Iron's own client value is kept.
        Integer sharedMana = ClientArsIronManaBridge.getLocalSharedMana();
        if (sharedMana != null) {
            cir.setReturnValue(sharedMana);
        }
    }

    /**
     * Runs at RETURN, after Iron's setter has finished, so a server sync of 12 also sets the local
     * Ars mana to 12.
     */
    @Inject(method = "setMana", at = @At("RETURN"))
    private static void eldritch_integrations$setLocalSharedMana(int mana, CallbackInfo ci) {
        ClientArsIronManaBridge.setLocalSharedMana(mana);
    }
}
