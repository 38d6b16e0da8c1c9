// Small working replacement for Iron's Spells' CastSource.
package io.redspace.ironsspellbooks.api.spells;

public enum CastSource {
    SPELLBOOK(true),
    SCROLL(false),
    SWORD(true),
    MOB(false),
    COMMAND(false),
    NONE(false);

    private final boolean consumesMana;

    CastSource(boolean consumesMana) {
        this.consumesMana = consumesMana;
    }

    public boolean consumesMana() {
        return consumesMana;
    }
}
