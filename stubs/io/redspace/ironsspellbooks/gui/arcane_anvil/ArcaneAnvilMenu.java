// Small working replacement for Iron's Spells' ArcaneAnvilMenu (imbues an item from a spell container).
package io.redspace.ironsspellbooks.gui.arcane_anvil;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellSlot;
import io.redspace.ironsspellbooks.api.util.Utils;
import java.util.List;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.item.ItemStack;

public class ArcaneAnvilMenu extends ItemCombinerMenu {
    public ArcaneAnvilMenu(int containerId, Inventory inventory) { super(containerId, inventory); }

    /**
     * Only imbuing is done, from any container's first spell; Iron's anvil handles other pairings
     * too, such as upgrades.
     */
    @Override
    public void m_6640_() {
        ItemStack result = f_39769_.m_8020_(0).m_255036_(1);
        List<SpellSlot> spells = ISpellContainer.get(f_39769_.m_8020_(1)).getActiveSpells();
        if (spells.isEmpty() || !Utils.canImbue(result)) result = ItemStack.f_41583_;
        else ISpellContainer.createImbuedContainer(spells.get(0).spellData().getSpell(), spells.get(0).spellData().getLevel(), result);
        f_39768_.m_6836_(0, result);
    }
}
