// Small working replacement for Ars Nouveau's SpellStats.
package com.hollingsworth.arsnouveau.api.spell;

import java.util.List;

/**
 * Carries only an AOE multiplier; Ars Nouveau's SpellStats also holds amplification and duration
 * values.
 */
public class SpellStats {
    private final double aoeMultiplier;
    private SpellStats(double aoeMultiplier) { this.aoeMultiplier = aoeMultiplier; }
    public double getAoeMultiplier() { return aoeMultiplier; }

    public static class Builder {
        private double aoeMultiplier;

        public Builder addAOE(double amount) {
            aoeMultiplier += amount;
            return this;
        }

        public Builder setAugments(List<AbstractAugment> augments) {
            augments.forEach(augment -> augment.applyModifiers(this));
            return this;
        }

        public SpellStats build() { return new SpellStats(aoeMultiplier); }
    }
}
