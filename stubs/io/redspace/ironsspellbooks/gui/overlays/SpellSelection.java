// Small working replacement for Iron's Spells' SpellSelection (selected equipment slot and index).
package io.redspace.ironsspellbooks.gui.overlays;

public class SpellSelection {
    public String equipmentSlot;
    public int index;

    public SpellSelection() {
        this("", -1);
    }

    public SpellSelection(String equipmentSlot, int index) {
        this.equipmentSlot = equipmentSlot == null ? "" : equipmentSlot;
        this.index = index;
    }

    public boolean isEmpty() {
        return equipmentSlot == null || equipmentSlot.isEmpty() || index < 0;
    }
}
