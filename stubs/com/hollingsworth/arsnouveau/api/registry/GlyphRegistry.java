// Small working replacement for Ars Nouveau's GlyphRegistry (spell parts and their glyph items).
package com.hollingsworth.arsnouveau.api.registry;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import com.hollingsworth.arsnouveau.common.items.Glyph;
import com.hollingsworth.arsnouveau.common.spell.augment.AugmentAOE;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class GlyphRegistry {
    private static final Map<ResourceLocation, AbstractSpellPart> SPELL_PARTS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, Glyph> GLYPHS = new LinkedHashMap<>();
    private static final List<AbstractSpellPart> PENDING_GLYPHS = new ArrayList<>();
    private static boolean itemsRegistered;

    static {
        registerSpell(AugmentAOE.INSTANCE);
    }

    // Records the part; its glyph item (id = the part's id) joins the item registry with the
    // item registry event, or at once when that event has already run.
    public static synchronized AbstractSpellPart registerSpell(AbstractSpellPart part) {
        SPELL_PARTS.put(part.getRegistryName(), part);
        if (itemsRegistered) {
            registerGlyphItem(part);
        } else {
            PENDING_GLYPHS.removeIf(pending -> pending.getRegistryName().equals(part.getRegistryName()));
            PENDING_GLYPHS.add(part);
        }
        return part;
    }

    public static synchronized void registerGlyphItems() {
        itemsRegistered = true;
        for (AbstractSpellPart part : PENDING_GLYPHS) registerGlyphItem(part);
        PENDING_GLYPHS.clear();
    }

    private static void registerGlyphItem(AbstractSpellPart part) {
        ResourceLocation id = part.getRegistryName();
        if (ForgeRegistries.ITEMS.containsKey(id)) return;
        Glyph glyph = new Glyph(part);
        ForgeRegistries.ITEMS.register(id, glyph);
        GLYPHS.put(id, glyph);
    }

    public static synchronized AbstractSpellPart getSpellPart(ResourceLocation id) {
        return SPELL_PARTS.get(id);
    }

    public static synchronized Map<ResourceLocation, AbstractSpellPart> getSpellpartMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(SPELL_PARTS));
    }

    public static synchronized Glyph getGlyphItem(ResourceLocation id) {
        return GLYPHS.get(id);
    }
}
