// Small working replacement for Iron's Spells' DefaultConfig (a spell's default settings).
package io.redspace.ironsspellbooks.api.config;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import net.minecraft.resources.ResourceLocation;

public class DefaultConfig {
    public SpellRarity minRarity;
    public ResourceLocation schoolResource;
    public int maxLevel;
    public boolean enabled = true;
    public double cooldownInSeconds;
    public boolean allowCrafting = true;
    public DefaultConfig setMinRarity(SpellRarity value) { minRarity = value; return this; }
    public DefaultConfig setSchoolResource(ResourceLocation value) { schoolResource = value; return this; }
    public DefaultConfig setMaxLevel(int value) { maxLevel = value; return this; }
    public DefaultConfig setCooldownSeconds(double value) { cooldownInSeconds = value; return this; }
    public DefaultConfig setAllowCrafting(boolean value) { allowCrafting = value; return this; }
    public DefaultConfig build() { return this; }
}
