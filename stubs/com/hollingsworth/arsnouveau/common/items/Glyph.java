// Small working replacement for Ars Nouveau's Glyph item.
package com.hollingsworth.arsnouveau.common.items;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import net.minecraft.world.item.Item;

public class Glyph extends Item {
    public final AbstractSpellPart spellPart;

    public Glyph(AbstractSpellPart spellPart) {
        super(new Item.Properties());
        this.spellPart = spellPart;
    }
}
