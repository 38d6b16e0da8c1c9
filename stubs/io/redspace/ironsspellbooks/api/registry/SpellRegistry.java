// Small working replacement for Iron's Spells' SpellRegistry (the spells registry key and lookups).
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.Collection;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class SpellRegistry {
    public static final ResourceKey<Registry<AbstractSpell>> SPELL_REGISTRY_KEY = ResourceKey.m_135788_(new ResourceLocation("irons_spellbooks", "spells"));

    public static IForgeRegistry<AbstractSpell> registry() {
        return ForgeRegistry.of(SPELL_REGISTRY_KEY);
    }

    public static AbstractSpell getSpell(ResourceLocation id) {
        return id == null ? null : registry().getValue(id);
    }

    public static AbstractSpell getSpell(String id) {
        return id == null || id.isBlank() ? null : getSpell(new ResourceLocation(id));
    }

    public static Collection<AbstractSpell> getEnabledSpells() {
        return registry().getValues().stream().filter(AbstractSpell::isEnabled).toList();
    }
}
