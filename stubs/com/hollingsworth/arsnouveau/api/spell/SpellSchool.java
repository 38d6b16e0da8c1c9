// Small working replacement for Ars Nouveau's SpellSchool.
package com.hollingsworth.arsnouveau.api.spell;

public record SpellSchool(String id) {
}
