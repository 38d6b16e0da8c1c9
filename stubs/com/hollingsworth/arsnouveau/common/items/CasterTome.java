// Small working replacement for Ars Nouveau's CasterTome.
package com.hollingsworth.arsnouveau.common.items;

import com.hollingsworth.arsnouveau.api.spell.ISpellCaster;
import com.hollingsworth.arsnouveau.api.spell.SpellCaster;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CasterTome extends Item {
    public CasterTome(Item.Properties properties) { super(properties); }
    public ISpellCaster getSpellCaster(ItemStack stack) { return new SpellCaster(stack); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        SpellCaster caster = new SpellCaster(player.m_21120_(hand));
        return caster.castSpell(level, player, hand, Component.m_237113_("This tome holds no valid spell."), caster.getSpell());
    }
}
