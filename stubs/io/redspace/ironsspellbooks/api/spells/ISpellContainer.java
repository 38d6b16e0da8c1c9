// Small working replacement for Iron's Spells' ISpellContainer (spells kept in an item's NBT).
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {
    List<SpellSlot> getActiveSpells();

    static ISpellContainer createImbuedContainer(AbstractSpell spell, int level, ItemStack stack) {
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", spell.getSpellResource().toString());
        entry.m_128405_("level", level);
        CompoundTag spells = new CompoundTag();
        spells.m_128365_("0", entry);
        stack.m_41784_().m_128365_("ISB_Spells", spells);
        return get(stack);
    }

    static boolean isSpellContainer(ItemStack stack) { return stack.m_41783_() != null && stack.m_41783_().m_128441_("ISB_Spells"); }

    static ISpellContainer get(ItemStack stack) {
        CompoundTag spells = isSpellContainer(stack) ? stack.m_41783_().m_128469_("ISB_Spells") : new CompoundTag();
        List<SpellSlot> slots = new ArrayList<>();
        for (String key : spells.m_128431_()) {
            AbstractSpell spell = SpellRegistry.getSpell(new ResourceLocation(spells.m_128469_(key).m_128461_("id")));
            if (spell != null) slots.add(new SpellSlot(new SpellData(spell, spells.m_128469_(key).m_128451_("level")), Integer.parseInt(key)));
        }
        return () -> slots;
    }
}
