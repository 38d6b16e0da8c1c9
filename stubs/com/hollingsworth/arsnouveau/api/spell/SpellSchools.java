// Small working replacement for Ars Nouveau's SpellSchools.
package com.hollingsworth.arsnouveau.api.spell;

/**
 * Ars Nouveau also defines schools not listed here, such as abjuration, necromancy and air.
 */
public class SpellSchools {
    public static final SpellSchool MANIPULATION = new SpellSchool("manipulation");
    public static final SpellSchool CONJURATION = new SpellSchool("conjuration");
    public static final SpellSchool ELEMENTAL_FIRE = new SpellSchool("fire");
    public static final SpellSchool ELEMENTAL_WATER = new SpellSchool("water");
    public static final SpellSchool ELEMENTAL_EARTH = new SpellSchool("earth");
}
