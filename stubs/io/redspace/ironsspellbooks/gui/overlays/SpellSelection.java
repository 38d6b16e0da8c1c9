// Small working replacement for Iron's Spells' SpellSelection (selected equipment slot and index).
package io.redspace.ironsspellbooks.gui.overlays;

public class SpellSelection {
    public String equipmentSlot;
    public int index;

    public SpellSelection(String equipmentSlot, int index) {
        this.equipmentSlot = equipmentSlot;
        this.index = index;
    }

    public boolean isEmpty() { return equipmentSlot.isEmpty() || index < 0; }
}
