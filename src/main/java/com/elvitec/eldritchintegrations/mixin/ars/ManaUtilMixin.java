package com.elvitec.eldritchintegrations.mixin.ars;

import com.hollingsworth.arsnouveau.api.util.ManaUtil;
import com.elvitec.eldritchintegrations.compat.arsirons.ArsIronManaBridge;
import com.elvitec.eldritchintegrations.core.EIConfig;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ManaUtil.class, remap = false)
public abstract class ManaUtilMixin {

    /**
     * Runs after Ars computes its max mana, so the Iron bonus stacks on that value; the reserve
     * is taken from the sum once, when the real max is read.
     */
    @Inject(
            method = "calcMaxMana",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void eldritch_integrations$addIronMaxManaToArsMaxMana(
            Player player,
            CallbackInfoReturnable<ManaUtil.Mana> cir
    ) {
        if (!EIConfig.ENABLE_ARS_IRONS_SHARED_MANA.get()) return;

        ManaUtil.Mana mana = cir.getReturnValue();
        int sharedMaxMana = ArsIronManaBridge.addIronMaxManaBonus(player, mana.Max());
        // A new Mana is built only when the bonus changed the max; the reserve value is carried
        // over unchanged.
        if (sharedMaxMana != mana.Max()) {
            cir.setReturnValue(new ManaUtil.Mana(sharedMaxMana, mana.Reserve()));
        }
    }
}
