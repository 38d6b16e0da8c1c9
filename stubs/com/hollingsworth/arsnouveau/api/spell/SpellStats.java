// Small working replacement for Ars Nouveau's SpellStats.
package com.hollingsworth.arsnouveau.api.spell;

import java.util.ArrayList;
import java.util.List;

public class SpellStats {
    private final double aoeMultiplier;
    private final List<AbstractAugment> augments;

    private SpellStats(double aoeMultiplier, List<AbstractAugment> augments) {
        this.aoeMultiplier = aoeMultiplier;
        this.augments = List.copyOf(augments);
    }

    public double getAoeMultiplier() {
        return aoeMultiplier;
    }

    public List<AbstractAugment> getAugments() {
        return augments;
    }

    public static class Builder {
        private double aoeMultiplier;
        private final List<AbstractAugment> augments = new ArrayList<>();

        public Builder setAoeMultiplier(double aoeMultiplier) {
            this.aoeMultiplier = aoeMultiplier;
            return this;
        }

        public Builder addAOE(double amount) {
            this.aoeMultiplier += amount;
            return this;
        }

        public Builder setAugments(List<AbstractAugment> augments) {
            for (AbstractAugment augment : augments) {
                this.augments.add(augment);
                augment.applyModifiers(this);
            }
            return this;
        }

        public SpellStats build() {
            return new SpellStats(aoeMultiplier, augments);
        }
    }
}
