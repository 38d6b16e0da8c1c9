// Small working replacement for Iron's Spells' ArcaneAnvilMenu (imbues an item from a spell container).
package io.redspace.ironsspellbooks.gui.arcane_anvil;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.api.spells.SpellSlot;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.item.ItemStack;

public class ArcaneAnvilMenu extends ItemCombinerMenu {
    public ArcaneAnvilMenu(int containerId, Inventory inventory) {
        super(containerId, inventory);
    }

    // Slot 0 an imbuable item, slot 1 an item holding spells (a scroll): the result is one of the
    // item imbued with the first of those spells. Anything else leaves the result empty.
    @Override
    public void m_6640_() {
        ItemStack base = f_39769_.m_8020_(0);
        ItemStack modifier = f_39769_.m_8020_(1);
        ItemStack result = ItemStack.f_41583_;
        if (!base.m_41619_() && Utils.canImbue(base) && ISpellContainer.isSpellContainer(modifier)) {
            List<SpellSlot> spells = ISpellContainer.get(modifier).getActiveSpells();
            if (!spells.isEmpty()) {
                SpellData spell = spells.get(0).spellData();
                result = base.m_41777_();
                result.m_41764_(1);
                ISpellContainer.createImbuedContainer(spell.getSpell(), spell.getLevel(), result);
            }
        }
        f_39768_.m_6836_(0, result);
    }
}
