// Small working replacement for Ars Nouveau's GlyphRegistry (spell parts and their glyph items).
package com.hollingsworth.arsnouveau.api.registry;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import com.hollingsworth.arsnouveau.common.items.Glyph;
import com.hollingsworth.arsnouveau.common.spell.augment.AugmentAOE;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class GlyphRegistry {
    /**
     * Only AugmentAOE starts registered here; Ars Nouveau itself registers its whole set of
     * glyphs.
     */
    private static final Map<ResourceLocation, AbstractSpellPart> SPELL_PARTS = new LinkedHashMap<>();
    private static boolean itemsOpen;
    static { registerSpell(AugmentAOE.INSTANCE); }

    public static synchronized AbstractSpellPart registerSpell(AbstractSpellPart part) {
        SPELL_PARTS.put(part.getRegistryName(), part);
        if (itemsOpen && !ForgeRegistries.ITEMS.containsKey(part.getRegistryName())) ForgeRegistries.ITEMS.register(part.getRegistryName(), new Glyph(part));
        return part;
    }

    public static synchronized void registerGlyphItems() {
        itemsOpen = true;
        List.copyOf(SPELL_PARTS.values()).forEach(GlyphRegistry::registerSpell);
    }

    public static synchronized AbstractSpellPart getSpellPart(ResourceLocation id) { return SPELL_PARTS.get(id); }
}
