/*
 * Registers one Iron's Spellbooks spell, the Ars tome imbuement bridge, through a deferred
 * register in the mod's namespace, and adds helpers that put that spell in an item's Iron's spell
 * container or find it there. register must receive the mod event bus for the registry object to
 * fill in. Detection matches by resource id, the same id the spell class reports.
 */
package com.elvitec.eldritchintegrations.compat.arsirons;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellSlot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ArsIronSpellRegistry {
    public static final String ARS_TOME_IMBUEMENT_PATH = "ars_tome_imbuement";
    /**
     * ArsTomeImbuementSpell returns this id from getSpellResource, and isArsTomeImbuementSpell
     * compares against it, so the two must agree.
     */
    public static final ResourceLocation ARS_TOME_IMBUEMENT_ID =
        new ResourceLocation("eldritch_integrations", ARS_TOME_IMBUEMENT_PATH);

    private static final DeferredRegister<AbstractSpell> SPELLS =
        DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, "eldritch_integrations");

    public static final RegistryObject<AbstractSpell> ARS_TOME_IMBUEMENT =
        SPELLS.register(ARS_TOME_IMBUEMENT_PATH, ArsTomeImbuementSpell::new);

    /**
     * Set after the deferred register is attached, so a second call does not attach it again.
     */
    private static boolean registered;

    private ArsIronSpellRegistry() {
    }

    public static void register(IEventBus modBus) {
        if (registered) {
            return;
        }

        SPELLS.register(modBus);
        registered = true;
    }

    /**
     * Creates an imbued container of level 1 holding the bridge spell. An IllegalStateException
     * from that call is caught and ignored, leaving the stack as it was.
     */
    public static void applyIronSpellContainer(ItemStack stack) {
        if (stack.m_41619_()) {
            return;
        }

        try {
            ISpellContainer.createImbuedContainer(ARS_TOME_IMBUEMENT.get(), 1, stack);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Scans the container's active spells for the bridge id, skipping null slots and slots without
     * spell data.
     */
    public static boolean hasIronBridgeContainer(ItemStack stack) {
        if (stack.m_41619_() || !ISpellContainer.isSpellContainer(stack)) {
            return false;
        }

        ISpellContainer container = ISpellContainer.get(stack);
        if (container == null) {
            return false;
        }

        for (SpellSlot slot : container.getActiveSpells()) {
            if (slot != null && slot.spellData() != null && isArsTomeImbuementSpell(slot.spellData().getSpell())) {
                return true;
            }
        }

        return false;
    }

    public static boolean isArsTomeImbuementSpell(AbstractSpell spell) {
        return spell != null && ARS_TOME_IMBUEMENT_ID.equals(spell.getSpellResource());
    }
}
