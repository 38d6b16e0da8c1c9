// Small working replacement for Iron's Spells' SpellSlot.
package io.redspace.ironsspellbooks.api.spells;

public record SpellSlot(SpellData spellData, int index) {
}
