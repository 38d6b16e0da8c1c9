// Small working replacement for Iron's Spells' ClientMagicData (the client's copy of its mana).
package io.redspace.ironsspellbooks.player;

public class ClientMagicData {
    private static int playerMana;
    public static int getPlayerMana() { return playerMana; }
    public static void setMana(int mana) { playerMana = mana; }
}
