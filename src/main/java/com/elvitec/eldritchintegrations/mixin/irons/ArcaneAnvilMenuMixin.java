/*
 * Adds an extra result to the arcane anvil menu. After the menu's own update, the stack in slot 2
 * is checked. If that check lets it go on, the stacks in slots 0 and 1 go to the imbuement helper,
 * and a usable answer is placed in slot 2.
 */
package com.elvitec.eldritchintegrations.mixin.irons;

import com.elvitec.eldritchintegrations.compat.arsirons.ArsIronSpellImbuement;

import io.redspace.ironsspellbooks.gui.arcane_anvil.ArcaneAnvilMenu;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ArcaneAnvilMenu.class, remap = false)
public abstract class ArcaneAnvilMenuMixin {

    /**
     * Runs at TAIL, after the anvil's own result logic has finished.
     */
    @Inject(method = "m_6640_", at = @At("TAIL"))
    private void eldritch_integrations$createArsCasterTomeImbuement(CallbackInfo ci) {
        ArcaneAnvilMenu menu = (ArcaneAnvilMenu) (Object) this;
        // Slots 0, 1 and 2 must all exist before any of them is read.
        if (menu.f_38839_.size() < 3) return;

        Slot resultSlot = menu.m_38853_(2);
        // Goes on only when slot 2's current stack passes m_41619_, so a result the anvil already
        // set is not replaced.
        if (!resultSlot.m_7993_().m_41619_()) return;

        ItemStack result = ArsIronSpellImbuement.createCasterTomeImbuementResult(
                menu.m_38853_(0).m_7993_(),
                menu.m_38853_(1).m_7993_()
        );

        if (result.m_41619_()) return;

        resultSlot.m_5852_(result);
        // Called after the result is set.
        resultSlot.m_6654_();
    }
}
