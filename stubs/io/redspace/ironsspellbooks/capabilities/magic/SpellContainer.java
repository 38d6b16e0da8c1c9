// Small working replacement for Iron's Spells' SpellContainer.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.api.spells.SpellSlot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class SpellContainer implements ISpellContainer {
    private final SpellData[] slots;
    private final boolean spellWheel;
    private final boolean mustEquip;

    public SpellContainer(int maxSpells, boolean spellWheel, boolean mustEquip) {
        this.slots = new SpellData[Math.max(0, maxSpells)];
        this.spellWheel = spellWheel;
        this.mustEquip = mustEquip;
    }

    @Override
    public int getMaxSpellCount() {
        return slots.length;
    }

    public boolean isSpellWheel() {
        return spellWheel;
    }

    public boolean mustEquip() {
        return mustEquip;
    }

    // Puts the spell in the first free slot (saving to the stack when one is given).
    @Override
    public boolean addSpell(AbstractSpell spell, int level, boolean locked, ItemStack stack) {
        if (spell == null) return false;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = new SpellData(spell, level, locked);
                if (stack != null) save(stack);
                return true;
            }
        }
        return false;
    }

    @Override
    public List<SpellSlot> getActiveSpells() {
        List<SpellSlot> active = new ArrayList<>();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) active.add(new SpellSlot(slots[i], i));
        }
        return active;
    }

    @Override
    public boolean isEmpty() {
        return getActiveSpells().isEmpty();
    }

    @Override
    public void save(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return;
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("maxSpells", slots.length);
        tag.m_128379_("spellWheel", spellWheel);
        tag.m_128379_("mustEquip", mustEquip);
        CompoundTag data = new CompoundTag();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) continue;
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("id", slots[i].getSpell().getSpellId());
            entry.m_128405_("level", slots[i].getLevel());
            entry.m_128379_("locked", slots[i].isLocked());
            data.m_128365_(Integer.toString(i), entry);
        }
        tag.m_128365_("data", data);
        stack.m_41784_().m_128365_(SPELL_CONTAINER_TAG, tag);
    }

    // Slots whose spell id is not in the spell registry are left empty.
    public static SpellContainer load(CompoundTag tag) {
        SpellContainer container = new SpellContainer(tag.m_128451_("maxSpells"), tag.m_128471_("spellWheel"), tag.m_128471_("mustEquip"));
        CompoundTag data = tag.m_128469_("data");
        for (String key : data.m_128431_()) {
            int index = Integer.parseInt(key);
            if (index < 0 || index >= container.slots.length) continue;
            CompoundTag entry = data.m_128469_(key);
            AbstractSpell spell = SpellRegistry.getSpell(new ResourceLocation(entry.m_128461_("id")));
            if (spell != null) container.slots[index] = new SpellData(spell, entry.m_128451_("level"), entry.m_128471_("locked"));
        }
        return container;
    }
}
