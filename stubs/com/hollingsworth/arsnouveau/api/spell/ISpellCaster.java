// Small working replacement for Ars Nouveau's ISpellCaster.
package com.hollingsworth.arsnouveau.api.spell;

import com.hollingsworth.arsnouveau.api.sound.ConfiguredSpellSound;
import com.hollingsworth.arsnouveau.client.particle.ParticleColor;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ISpellCaster {
    Spell getSpell();

    Spell getSpell(int slot);

    void setSpell(Spell spell, int slot);

    void setSpell(Spell spell);

    int getCurrentSlot();

    void setCurrentSlot(int slot);

    ParticleColor getColor();

    void setColor(ParticleColor color, int slot);

    ConfiguredSpellSound getCurrentSound();

    void setSound(ConfiguredSpellSound sound, int slot);

    String getSpellName();

    String getSpellName(int slot);

    void setSpellName(String name, int slot);

    String getFlavorText();

    void setFlavorText(String flavorText);

    boolean isSpellHidden();

    void setSpellHidden(boolean hidden);

    String getHiddenRecipe();

    void setHiddenRecipe(String hiddenRecipe);

    void writeItem(ItemStack stack);

    InteractionResultHolder<ItemStack> castSpell(Level level, LivingEntity entity, InteractionHand hand, Component invalidMessage, Spell spell);
}
