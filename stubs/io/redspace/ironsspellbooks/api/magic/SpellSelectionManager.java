// Small working replacement for Iron's Spells' SpellSelectionManager (the spells a player can pick).
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.api.spells.SpellSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SpellSelectionManager {
    private static final EquipmentSlot[] SLOTS = {
        EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND, EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    private final List<SelectionOption> selectionOptionList = new ArrayList<>();
    private final Player player;

    public SpellSelectionManager(Player player) {
        this.player = player;
        if (player == null) return;
        for (EquipmentSlot slot : SLOTS) initItem(player.m_6844_(slot), slot.m_20751_());
    }

    private void initItem(ItemStack stack, String slot) {
        if (stack == null || !ISpellContainer.isSpellContainer(stack)) return;
        for (SpellSlot spellSlot : ISpellContainer.get(stack).getActiveSpells()) {
            addOrMergeSelectionOption(new SelectionOption(spellSlot.spellData(), slot, spellSlot.index()));
        }
    }

    // An option whose spell is already listed merges into that entry (the higher level is kept);
    // returns the entry's index.
    private int addOrMergeSelectionOption(SelectionOption option) {
        for (int i = 0; i < selectionOptionList.size(); i++) {
            SelectionOption existing = selectionOptionList.get(i);
            if (Objects.equals(existing.spellData.getSpell(), option.spellData.getSpell())) {
                if (option.spellData.getLevel() > existing.spellData.getLevel()) selectionOptionList.set(i, option);
                return i;
            }
        }
        selectionOptionList.add(option);
        return selectionOptionList.size() - 1;
    }

    public Player getPlayer() {
        return player;
    }

    public List<SelectionOption> getAllSpells() {
        return List.copyOf(selectionOptionList);
    }

    public int getSpellCount() {
        return selectionOptionList.size();
    }

    public SelectionOption getSpellSlot(int index) {
        return index >= 0 && index < selectionOptionList.size() ? selectionOptionList.get(index) : null;
    }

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
