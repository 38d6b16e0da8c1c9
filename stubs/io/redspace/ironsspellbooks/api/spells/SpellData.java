// Small working replacement for Iron's Spells' SpellData (a spell and its level).
package io.redspace.ironsspellbooks.api.spells;

import java.util.Objects;

public class SpellData {
    private final AbstractSpell spell;
    private final int level;
    private final boolean locked;

    public SpellData(AbstractSpell spell, int level) {
        this(spell, level, false);
    }

    public SpellData(AbstractSpell spell, int level, boolean locked) {
        this.spell = spell;
        this.level = level;
        this.locked = locked;
    }

    public AbstractSpell getSpell() {
        return spell;
    }

    public int getLevel() {
        return level;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpellData other && Objects.equals(spell, other.spell) && level == other.level;
    }

    @Override
    public int hashCode() {
        return Objects.hash(spell, level);
    }
}
