// Small working replacement for Iron's Spells' SyncedSpellData (the player's spell selection).
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.gui.overlays.SpellSelection;

public class SyncedSpellData {
    private SpellSelection spellSelection = new SpellSelection("", -1);
    public SpellSelection getSpellSelection() { return spellSelection; }
    public void setSpellSelection(SpellSelection spellSelection) { this.spellSelection = spellSelection; }
}
