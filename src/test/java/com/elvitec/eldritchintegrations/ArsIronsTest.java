package com.elvitec.eldritchintegrations;

import static com.elvitec.eldritchintegrations.compat.arsirons.ArsIronSpellImbuement.*;
import static com.elvitec.eldritchintegrations.compat.arsirons.ArsIronSpellRegistry.*;
import static com.elvitec.eldritchintegrations.core.EIConfig.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.entity.EquipmentSlot.CHEST;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elvitec.eldritchintegrations.core.EIModules;
import com.google.gson.JsonParser;
import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.api.registry.GlyphRegistry;
import com.hollingsworth.arsnouveau.api.spell.*;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import io.redspace.ironsspellbooks.api.events.ChangeManaEvent;
import io.redspace.ironsspellbooks.api.magic.*;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.gui.arcane_anvil.ArcaneAnvilMenu;
import io.redspace.ironsspellbooks.gui.overlays.SpellSelection;
import io.redspace.ironsspellbooks.player.ClientMagicData;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class ArsIronsTest extends GameTest {
    static final String D = "eldritchintegrations debug ";

    /** A caster tome holding the pressing glyph named Squash, or item i imbued from it. */
    static ItemStack imbued(Item i) {
        var t = new ItemStack(registered(ForgeRegistries.ITEMS, "ars_nouveau:caster_tome"));
        var c = new SpellCaster(t);
        c.setSpell(new Spell(GlyphRegistry.getSpellPart(new ResourceLocation("eldritch_integrations:glyph_pressing"))));
        c.setSpellName("Squash", 0);
        c.writeItem(t);
        return i == null ? t : createCasterTomeImbuementResult(new ItemStack(i), t);
    }

    static IManaCap ars() { return CapabilityRegistry.getMana(player()).orElse(null); }
    static boolean cooling(Item i) { return player().m_36335_().m_41519_(i); }
    static void ticks() { for (int i = 0; i < 10; i++) level().tick(); }
    static MagicData magic() { return MagicData.getPlayerMagicData(player()); }
    static void hold(ItemStack s) { player().m_21008_(MAIN_HAND, s); }
    static void select(String s) { magic().getSyncedData().setSpellSelection(new SpellSelection(s, 0)); }
    static Object use(ItemStack s) { hold(s); return ServerPlayerGameMode.useItem(player(), level(), s, MAIN_HAND); }
    static void ironCast() { ars().setMana(100); ARS_TOME_IMBUEMENT.get().onCast(level(), 1, player(), CastSource.SPELLBOOK, magic()); }

    /** The player faces a stone block with 100 mana; returns its x. */
    static double aim() {
        var o = origin();
        player().m_6034_(o.m_123341_() + .5, 64, .5);
        level().placeBlock(o.m_7918_(0, 1, 2), block("minecraft:stone"));
        ars().setMana(100);
        return o.m_123341_() + .5;
    }

    @AfterEach
    void reset() {
        for (var s : EquipmentSlot.values()) player().m_8061_(s, ItemStack.EMPTY);
        player().m_6034_(.5, 64, .5);
        select("");
        ticks();
    }

    /** Also job 1: the result's Iron's container resolves the bridge spell through SpellRegistry. */
    @Test
    void anvilAndCommandImbueFromACasterTome() {
        var m = new ArcaneAnvilMenu(1, player().m_150109_());
        var sword = new ItemStack(IRON_SWORD, 2);
        var t = imbued(null);
        m.m_38853_(0).m_5852_(sword); m.m_38853_(1).m_5852_(t);
        var out = m.m_38853_(2).m_7993_();
        var c = new SpellCaster(out);
        assertEquals(new SpellCaster(t).getSpell(), c.getSpell());
        assertTrue(c.isSpellHidden() && c.getSpellName().equals("Squash") && hasIronBridgeContainer(out) && out.m_41613_() == 1);
        assertTrue(out.m_41783_().m_128469_("eldritch_integrations").m_128471_("ars_caster_tome_imbuement"));
        assertTrue(sword.m_41613_() == 2 && sword.m_41783_() == null);
        hold(sword); player().m_21008_(OFF_HAND, t);
        run(D + "apply_offhand_caster_tome");
        assertEquals(out.m_41783_(), player().m_21205_().m_41783_());
    }

    @Test
    void imbuedItemPressesWhatItAimsAtThenCoolsDown() {
        level().m_7465_().load(Map.of(new ResourceLocation("t:p"), JsonParser.parseString(
                "{type:'create:pressing',ingredients:[{item:'minecraft:iron_ingot'}],results:[{item:'minecraft:diamond'}]}")));
        var ingot = new ItemEntity(level(), aim(), 65.4, 1.5, new ItemStack(IRON_INGOT));
        level().m_7967_(ingot);
        var s = imbued(IRON_SWORD);
        assertEquals(SUCCESS, use(s));
        assertEquals(DIAMOND, level().m_45976_(ItemEntity.class, ingot.m_20191_()).get(0).m_32055_().m_41720_());
        ars().setMana(100);
        assertEquals(FAIL, use(s));
        ticks();
        assertEquals("Cast result: SUCCESS", run(D + "cast_held_ars_imbuement").get(0));
    }

    /** A plain item casts worn armour; Iron's bridge casts the selected slot, then the casting item, then armour. */
    @Test
    void wornFallbackIronsCastOrderAndTogglesOff() {
        aim();
        player().m_8061_(CHEST, imbued(IRON_CHESTPLATE));
        assertEquals(SUCCESS, use(new ItemStack(STICK)));
        ticks();
        select("mainhand");
        magic().setPlayerCastingItem(imbued(IRON_HELMET));
        hold(imbued(IRON_SWORD));
        ironCast();
        assertTrue(cooling(IRON_SWORD) && !cooling(IRON_HELMET));
        hold(ItemStack.EMPTY); ironCast();
        assertTrue(cooling(IRON_HELMET) && !cooling(IRON_CHESTPLATE));
        magic().setPlayerCastingItem(ItemStack.EMPTY); ironCast();
        assertTrue(cooling(IRON_CHESTPLATE));
        ticks();
        config(ENABLE_ARS_IRONS_IMBUED_ARS_CASTING, false);
        assertEquals(PASS, use(imbued(IRON_SWORD)));
        ironCast();
        assertFalse(cooling(IRON_SWORD) || cooling(IRON_CHESTPLATE));
        config(ENABLE_ARS_IRONS_CASTER_TOME_IMBUEMENT, false);
        assertTrue(imbued(IRON_SWORD).m_41619_());
    }

    @Test
    void tooltipAndIronsScreensNameTheArsSpell() {
        var s = imbued(IRON_CHESTPLATE);
        s.m_41783_().m_128473_("ISB_Spells");
        var tip = s.m_41651_(player(), TooltipFlag.NORMAL);
        var last = (MutableComponent) tip.get(tip.size() - 1);
        assertEquals("  Squash", last.getString());
        assertTrue(((MutableComponent) last.m_7360_().get(0)).hasFormat(ChatFormatting.AQUA) && hasIronBridgeContainer(s));
        player().m_8061_(CHEST, s);
        assertEquals("Squash", ARS_TOME_IMBUEMENT.get().getDisplayName(player()).getString());
    }

    @Test
    void ironsManaIsTheSharedArsPool() {
        var a = ars();
        var d = magic();
        a.setMana(70);
        assertEquals(70, d.getMana());
        MinecraftForge.EVENT_BUS.addListener((ChangeManaEvent e) -> {
            e.setCanceled(e.getNewMana() == 91);
            if (e.getNewMana() == 33) e.setNewMana(44);
        });
        d.setMana(40); d.addMana(5); d.setMana(91);
        assertEquals(45, a.getCurrentMana());
        d.setMana(33);
        assertEquals(44, a.getCurrentMana());
        var t = new CompoundTag();
        a.setMana(21); d.saveNBTData(t, null);
        a.setMana(0); d.loadNBTData(t, null);
        assertEquals(21, a.getCurrentMana());
        var max = player().m_21051_(AttributeRegistry.MAX_MANA.get());
        var bonus = new AttributeModifier("t", 50, AttributeModifier.Operation.ADDITION);
        max.m_22100_(200); max.m_22118_(bonus); a.setMana(0);
        registered(ForgeRegistries.MOB_EFFECTS, "irons_spellbooks:instant_mana").m_19461_(null, null, player(), 0, 0);
        assertEquals("arsMana=37.5/150", run(D + "ars_irons_mana").get(2));
        max.m_22120_(bonus.id()); max.m_22100_(100);
    }

    /** Issue 3 too: scrolls spend mana and Iron's client mana is the local player's Ars mana, only while sharing. */
    @Test
    void sharingOffLeavesIronsManaItsOwn() {
        var c = CapabilityRegistry.getMana(Minecraft.m_91087_().f_91074_).orElse(null);
        c.setMana(37.9);
        assertEquals(37, ClientMagicData.getPlayerMana());
        ClientMagicData.setMana(12);
        assertTrue(c.getCurrentMana() == 12 && CastSource.SCROLL.consumesMana());
        config(ENABLE_ARS_IRONS_SHARED_MANA, false);
        ars().setMana(9); ClientMagicData.setMana(5); magic().setMana(5);
        assertEquals(List.of(5, 5, 12, 9), List.of(ClientMagicData.getPlayerMana(), (int) magic().getMana(), (int) c.getCurrentMana(), (int) ars().getCurrentMana()));
        assertFalse(CastSource.SCROLL.consumesMana());
    }

    @Test
    void twoImbuedItemsStayTwoSelectionEntries() {
        var b = imbued(IRON_CHESTPLATE);
        b.m_41783_().m_128473_("ISB_Spells");
        hold(imbued(IRON_SWORD)); player().m_8061_(CHEST, b);
        assertEquals(2, new SpellSelectionManager(player()).getAllSpells().size());
        assertTrue(hasIronBridgeContainer(b));
    }

    @Test
    void imbuementDebugPrintsAndCommandsRefuseWithoutIrons() {
        hold(imbued(IRON_SWORD));
        assertTrue(run(D + "ars_imbuement").get(3).endsWith("ironBridgeContainer=true, spell=Squash"));
        EIModules.IRONS_SPELLBOOKS_LOADED = false;
        try {
            for (var c : List.of("ars_irons_mana", "ars_imbuement", "apply_offhand_caster_tome", "cast_held_ars_imbuement", "cast_worn_ars_imbuement"))
                assertTrue(run(D + c).toString().endsWith("must both be loaded for this debug command., result=0]"));
        } finally {
            EIModules.IRONS_SPELLBOOKS_LOADED = true;
        }
    }
}
