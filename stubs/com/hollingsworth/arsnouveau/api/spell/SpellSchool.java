// Small working replacement for Ars Nouveau's SpellSchool.
package com.hollingsworth.arsnouveau.api.spell;

public class SpellSchool {
    private final String id;

    public SpellSchool(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
