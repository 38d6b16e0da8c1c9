// Small working replacement for Ars Nouveau's ManaCap.
package com.hollingsworth.arsnouveau.common.capability;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;

public class ManaCap implements IManaCap {
    private double mana;
    private int maxMana;

    public ManaCap(int maxMana) {
        this.maxMana = Math.max(0, maxMana);
    }

    @Override
    public double getCurrentMana() {
        return mana;
    }

    @Override
    public int getMaxMana() {
        return maxMana;
    }

    @Override
    public void setMaxMana(int max) {
        this.maxMana = Math.max(0, max);
        if (mana > maxMana) mana = maxMana;
    }

    @Override
    public double setMana(double mana) {
        this.mana = Double.isNaN(mana) ? 0.0D : Math.max(0.0D, Math.min(mana, maxMana));
        return this.mana;
    }

    @Override
    public double addMana(double mana) {
        return setMana(this.mana + mana);
    }

    @Override
    public double removeMana(double mana) {
        return setMana(this.mana - Math.max(0.0D, mana));
    }
}
