/*
 * Changes how Iron's Spellbooks builds a spell selection list. Before each item is read, the
 * imbuement helper gets the stack so it can carry the bridge container. When an option's spell is
 * one the Ars tome registry recognizes, the option is appended as its own entry and skips the
 * merge logic.
 */
package com.elvitec.eldritchintegrations.mixin.irons;

import com.elvitec.eldritchintegrations.compat.arsirons.ArsIronSpellImbuement;
import com.elvitec.eldritchintegrations.compat.arsirons.ArsIronSpellRegistry;

import io.redspace.ironsspellbooks.api.magic.SpellSelectionManager;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Ensures items carry the Iron bridge container before selection is built,
 * and prevents multiple bridge imbuements from being merged into one entry.
 */
@Mixin(value = SpellSelectionManager.class, remap = false)
public abstract class SpellSelectionManagerMixin {

    /**
     * The options being built, and entries appended here are identified by their index.
     */
    @Shadow @Final private List<SpellSelectionManager.SelectionOption> selectionOptionList;

    @Inject(method = "initItem", at = @At("HEAD"))
    private void eldritch_integrations$migrateLegacyArsTomeImbuement(ItemStack stack, String slot, CallbackInfo ci) {
        // Runs at HEAD of initItem, so the item's spells are read only after the helper has had
        // the stack.
        ArsIronSpellImbuement.ensureIronBridgeContainer(stack);
    }

    @Inject(method = "addOrMergeSelectionOption", at = @At("HEAD"), cancellable = true)
    private void eldritch_integrations$doNotMergeArsTomeImbuements(SpellSelectionManager.SelectionOption selectionOption, CallbackInfoReturnable<Integer> cir) {
        // Options without spell data fall through to the original merge.
        if (selectionOption == null || selectionOption.spellData == null) return;

        if (ArsIronSpellRegistry.isArsTomeImbuementSpell(selectionOption.spellData.getSpell())) {
            this.selectionOptionList.add(selectionOption);
            // The new entry's index becomes the return value, and setting it cancels the original,
            // so identical imbuements end up as separate entries.
            cir.setReturnValue(this.selectionOptionList.size() - 1);
        }
    }
}
