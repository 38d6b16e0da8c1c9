/*
 * Routes Iron's Spellbooks mana reads and writes through the shared mana bridge whenever the
 * bridge allows it for the bound server player. The local mana field is kept in step as a cache:
 * reads refresh it, writes store what the bridge returns, saving refreshes it first, and loading
 * or binding a player seeds the pool from it. Additions become a set of the summed value, so
 * change events and cancellation follow a single path.
 */
package com.elvitec.eldritchintegrations.mixin.irons;

import com.elvitec.eldritchintegrations.compat.arsirons.ArsIronManaBridge;

import io.redspace.ironsspellbooks.api.events.ChangeManaEvent;
import io.redspace.ironsspellbooks.api.magic.MagicData;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps Iron's Spellbooks MagicData as the compatibility shell, but makes the actual
 * mana value follow the shared mana pool when shared mana can be used.
 */
@Mixin(value = MagicData.class, remap = false)
public abstract class MagicDataMixin {

    /**
     * Set through setServerPlayer, and every hook passes it to canUseSharedMana before it touches
     * the pool.
     */
    @Shadow private ServerPlayer serverPlayer;
    /**
     * Local copy of the mana, given to the bridge as the fallback on reads and overwritten with
     * the bridge's answer.
     */
    @Shadow private float mana;

    @Inject(method = "getMana", at = @At("HEAD"), cancellable = true)
    private void eldritch_integrations$getSharedArsMana(CallbackInfoReturnable<Float> cir) {
        if (!ArsIronManaBridge.canUseSharedMana(this.serverPlayer)) return;

        // Caching the shared value keeps the field current for any code that reads it directly.
        this.mana = ArsIronManaBridge.getSharedMana(this.serverPlayer, this.mana);
        cir.setReturnValue(this.mana);
    }

    @Inject(method = "setMana", at = @At("HEAD"), cancellable = true)
    private void eldritch_integrations$setSharedArsMana(float newMana, CallbackInfo ci) {
        if (!ArsIronManaBridge.canUseSharedMana(this.serverPlayer)) return;

        // The event's old value comes from the shared pool rather than the local field, so
        // listeners see the pool's real amount.
        float oldMana = ArsIronManaBridge.getSharedMana(this.serverPlayer, this.mana);
        ChangeManaEvent event = new ChangeManaEvent(
                this.serverPlayer,
                (MagicData) (Object) this,
                oldMana,
                newMana
        );

        // A true result from post means a listener cancelled the event, so the pool and the field
        // both stay unchanged and the original setter is skipped.
        if (MinecraftForge.EVENT_BUS.post(event)) {
            ci.cancel();
            return;
        }

        // Uses the event's new value, which listeners may have changed, and keeps the amount
        // setSharedMana returns rather than the one requested.
        this.mana = ArsIronManaBridge.setSharedMana(this.serverPlayer, event.getNewMana());
        ci.cancel();
    }

    @Inject(method = "addMana", at = @At("HEAD"), cancellable = true)
    private void eldritch_integrations$addSharedArsMana(float manaToAdd, CallbackInfo ci) {
        if (!ArsIronManaBridge.canUseSharedMana(this.serverPlayer)) return;

        // Example: with the pool at 40 and manaToAdd at 15, setMana(55) is called, which posts the
        // change event and writes the pool; a negative amount subtracts the same way.
        float currentMana = ArsIronManaBridge.getSharedMana(this.serverPlayer, this.mana);
        ((MagicData) (Object) this).setMana(currentMana + manaToAdd);
        ci.cancel();
    }

    @Inject(method = "saveNBTData", at = @At("HEAD"))
    private void eldritch_integrations$saveSharedArsMana(CompoundTag tag, HolderLookup.Provider provider, CallbackInfo ci) {
        // Persist the current shared mana rather than the local MagicData value.
        if (ArsIronManaBridge.canUseSharedMana(this.serverPlayer)) {
            // Runs at HEAD, so the original save writes this refreshed value.
            this.mana = ArsIronManaBridge.getSharedMana(this.serverPlayer, this.mana);
        }
    }

    @Inject(method = "loadNBTData", at = @At("RETURN"))
    private void eldritch_integrations$loadSharedArsMana(CompoundTag tag, HolderLookup.Provider provider, CallbackInfo ci) {
        // Seed the shared pool from the loaded value, then sync the local copy back from it.
        if (ArsIronManaBridge.canUseSharedMana(this.serverPlayer)) {
            // Runs at RETURN, after the saved value has been read into mana, so the pool is seeded
            // from the saved amount.
            ArsIronManaBridge.primeSharedManaFromSavedValue(this.serverPlayer, this.mana);
            this.mana = ArsIronManaBridge.getSharedMana(this.serverPlayer, this.mana);
        }
    }

    @Inject(method = "setServerPlayer", at = @At("RETURN"))
    private void eldritch_integrations$primeSharedArsManaAfterPlayerSet(ServerPlayer player, CallbackInfo ci) {
        // Once a server player is bound, seed the shared pool and sync the local copy.
        if (ArsIronManaBridge.canUseSharedMana(this.serverPlayer)) {
            // Repeats the seeding done at load time now that serverPlayer is set, because the
            // canUseSharedMana check depends on it.
            ArsIronManaBridge.primeSharedManaFromSavedValue(this.serverPlayer, this.mana);
            this.mana = ArsIronManaBridge.getSharedMana(this.serverPlayer, this.mana);
        }
    }
}
