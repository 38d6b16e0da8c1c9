// Small working replacement for Iron's Spells' ISpellContainer (spells kept in an item's NBT).
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.capabilities.magic.SpellContainer;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {
    String SPELL_CONTAINER_TAG = "ISB_Spells";

    int getMaxSpellCount();

    boolean addSpell(AbstractSpell spell, int level, boolean locked, ItemStack stack);

    List<SpellSlot> getActiveSpells();

    boolean isEmpty();

    void save(ItemStack stack);

    static ISpellContainer create(int maxSpells, boolean spellWheel, boolean mustEquip) {
        return new SpellContainer(maxSpells, spellWheel, mustEquip);
    }

    // Replaces the stack's container with a one-slot container holding the spell.
    static ISpellContainer createImbuedContainer(AbstractSpell spell, int level, ItemStack stack) {
        if (spell == null) throw new IllegalStateException("Cannot imbue a null spell");
        if (stack == null || stack.m_41619_()) throw new IllegalStateException("Cannot imbue an empty stack");
        ISpellContainer container = create(1, true, false);
        container.addSpell(spell, level, true, null);
        container.save(stack);
        return container;
    }

    static boolean isSpellContainer(ItemStack stack) {
        return stack != null && !stack.m_41619_() && stack.m_41783_() != null && stack.m_41783_().m_128425_(SPELL_CONTAINER_TAG, 10);
    }

    // The stack's container, or an empty one when it has none.
    static ISpellContainer get(ItemStack stack) {
        return isSpellContainer(stack) ? SpellContainer.load(stack.m_41783_().m_128469_(SPELL_CONTAINER_TAG)) : create(0, false, false);
    }
}
