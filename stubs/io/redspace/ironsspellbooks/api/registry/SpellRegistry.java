// Small working replacement for Iron's Spells' SpellRegistry (the spells registry key and lookup).
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public class SpellRegistry {
    public static final ResourceKey<Registry<AbstractSpell>> SPELL_REGISTRY_KEY = ResourceKey.m_135788_(new ResourceLocation("irons_spellbooks", "spells"));
    public static AbstractSpell getSpell(ResourceLocation id) { return ForgeRegistry.of(SPELL_REGISTRY_KEY).getValue(id); }
}
