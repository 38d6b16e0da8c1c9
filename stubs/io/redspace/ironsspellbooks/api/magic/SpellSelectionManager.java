// Small working replacement for Iron's Spells' SpellSelectionManager (the spells a player can pick).
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.api.spells.SpellSlot;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SpellSelectionManager {
    private final List<SelectionOption> selectionOptionList = new ArrayList<>();

    public SpellSelectionManager(Player player) {
        for (EquipmentSlot slot : EquipmentSlot.values()) initItem(player.m_6844_(slot), slot.m_20751_());
    }

    private void initItem(ItemStack stack, String slot) {
        for (SpellSlot spellSlot : ISpellContainer.get(stack).getActiveSpells()) addOrMergeSelectionOption(new SelectionOption(spellSlot.spellData(), slot, spellSlot.index()));
    }

    private int addOrMergeSelectionOption(SelectionOption option) {
        for (int i = 0; i < selectionOptionList.size(); i++) {
            if (selectionOptionList.get(i).spellData.getSpell().equals(option.spellData.getSpell())) return i;
        }
        selectionOptionList.add(option);
        return selectionOptionList.size() - 1;
    }

    public List<SelectionOption> getAllSpells() { return selectionOptionList; }

    public static class SelectionOption {
        public SpellData spellData;
        public String slot;
        public int slotIndex;

        public SelectionOption(SpellData spellData, String slot, int slotIndex) {
            this.spellData = spellData;
            this.slot = slot;
            this.slotIndex = slotIndex;
        }
    }
}
