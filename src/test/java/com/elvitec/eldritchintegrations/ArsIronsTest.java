/*
 * Game tests for the bridge between Ars Nouveau and Iron's Spells 'n Spellbooks: imbuing items
 * with an Ars caster tome in Iron's arcane anvil, casting from imbued items and their cooldowns,
 * Iron's mana reading and writing the Ars mana pool, and the related debug commands. Helpers build
 * a tome holding one pressing spell named Squash, optionally imbued into a new item, set Ars mana,
 * select an Iron's spell slot and cast Iron's Ars-tome spell directly. After each test equipment
 * and selection are cleared, the player is moved back and ten ticks run.
 */
package com.elvitec.eldritchintegrations;

import static com.elvitec.eldritchintegrations.compat.arsirons.ArsIronSpellImbuement.*;
import static com.elvitec.eldritchintegrations.compat.arsirons.ArsIronSpellRegistry.*;
import static com.elvitec.eldritchintegrations.core.EIConfig.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elvitec.eldritchintegrations.compat.arscreate.glyph.CreateProcessingGlyph;
import com.elvitec.eldritchintegrations.core.EIModules;
import com.google.gson.JsonParser;
import com.hollingsworth.arsnouveau.ArsNouveau;
import com.hollingsworth.arsnouveau.api.spell.*;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import io.redspace.ironsspellbooks.IronsSpellbooks;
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
import org.junit.jupiter.api.*;

class ArsIronsTest extends GameTest {
    /** The Squash tome, or i imbued from it. */
    static ItemStack imbued(Item i) {
        var t = new ItemStack(ArsNouveau.CASTER_TOME.get());
        var c = new SpellCaster(t);
        c.setSpell(new Spell(CreateProcessingGlyph.press())); c.setSpellName("Squash", 0); c.writeItem(t);
        // With null the bare tome is returned; otherwise the result is built from a new single
        // item, so each call yields fresh stacks.
        return i == null ? t : createCasterTomeImbuementResult(new ItemStack(i), t);
    }

    /**
     * orElse(null) makes a player without the Ars mana capability fail here with a
     * NullPointerException instead of skipping silently.
     */
    static void mana(double m) { CapabilityRegistry.getMana(player()).orElse(null).setMana(m); }
    static boolean cooling(Item i) { return player().m_36335_().m_41519_(i); }
    static void ticks() { for (int i = 0; i < 10; i++) level().tick(); }
    static MagicData magic() { return MagicData.getPlayerMagicData(player()); }
    static void hold(ItemStack s) { player().m_21008_(MAIN_HAND, s); }
    static void select(String s) { magic().getSyncedData().setSpellSelection(new SpellSelection(s, 0)); }
    static Object use(ItemStack s) { hold(s); return ServerPlayerGameMode.useItem(player(), level(), s, MAIN_HAND); }
    static boolean noAnvil(ItemStack a, ItemStack b) {
        // Slots 0 and 1 take the inputs and slot 2 is read as the result; an empty result counts
        // as a refusal.
        var m = new ArcaneAnvilMenu(1, player().m_150109_()); m.m_38853_(0).m_5852_(a); m.m_38853_(1).m_5852_(b);
        return m.m_38853_(2).m_7993_().m_41619_();
    }
    static void ironCast() { ARS_TOME_IMBUEMENT.get().onCast(level(), 1, player(), CastSource.SPELLBOOK, magic()); }

    @AfterEach
    void reset() {
        // Clearing equipment and selection, then ticking, keeps one test's held or worn imbued
        // items from reaching the next.
        for (var s : EquipmentSlot.values()) player().m_8061_(s, ItemStack.EMPTY);
        player().m_6034_(.5, 64, .5); select(""); ticks();
    }

    @Test
    void anvilImbuementShowsInSelectionAndTooltip() {
        var m = new ArcaneAnvilMenu(1, player().m_150109_()); var sword = new ItemStack(IRON_SWORD, 2);
        m.m_38853_(0).m_5852_(sword); m.m_38853_(1).m_5852_(imbued(null));
        var out = m.m_38853_(2).m_7993_(); assertEquals("Squash", describeImbuement(out));
        // The anvil must use only one of the two swords and leave the input stack without a tag,
        // while the result hides the spell and carries Iron's bridge container.
        assertTrue(new SpellCaster(out).isSpellHidden() && hasIronBridgeContainer(out) && out.m_41613_() == 1 && sword.m_41783_() == null);
        // Even with ISB_Spells removed from the chestplate, the selection manager is expected to
        // list two spells, the held and the worn imbuement.
        var s = imbued(IRON_CHESTPLATE); s.m_41783_().m_128473_("ISB_Spells");
        hold(out); player().m_8061_(EquipmentSlot.CHEST, s);
        assertEquals(2, new SpellSelectionManager(player()).getAllSpells().size());
        s.m_41783_().m_128473_("ISB_Spells");
        // The tag is removed again before the tooltip, which must end with the indented aqua spell
        // name and leave the bridge container back on the stack.
        var tip = s.m_41651_(player(), TooltipFlag.NORMAL); var last = (MutableComponent) tip.get(tip.size() - 1);
        assertTrue(last.getString().equals("  Squash") && ((MutableComponent) last.m_7360_().get(0)).hasFormat(ChatFormatting.AQUA) && hasIronBridgeContainer(s));
    }

    @Test
    void imbuedItemPressesItsTargetThenCoolsDown() {
        // A create:pressing recipe from iron_ingot to diamond is loaded from inline JSON so the
        // Squash spell has something to press.
        level().m_7465_().load(Map.of(new ResourceLocation("t:p"), JsonParser.parseString(
                "{type:'create:pressing',ingredients:[{item:'iron_ingot'}],results:[{item:'diamond'}]}")));
        int x = origin().m_123341_();
        var ingot = new ItemEntity(level(), x + .5, 65.4, 1.5, new ItemStack(IRON_INGOT));
        var s = imbued(IRON_SWORD);
        level().m_7967_(ingot); player().m_6034_(x + .5, 64, .5); mana(100);
        assertEquals(SUCCESS, use(s));
        // The first use removes the ingot entity; the second fails even with mana back at 100, the
        // item then cooling down.
        assertFalse(ingot.m_6084_()); mana(100); assertEquals(FAIL, use(s));
    }

    /** Casts without mana fail yet cool the item they used. */
    @Test
    void ironsCastOrderWornFallbackAndCastingOff() {
        player().m_8061_(EquipmentSlot.CHEST, imbued(IRON_CHESTPLATE));
        magic().setPlayerCastingItem(imbued(IRON_HELMET));
        // With zero mana every cast fails yet cools its item: first the main hand sword, then with
        // an empty hand the helmet set as casting item, and with that cleared the worn chestplate.
        mana(0); select("mainhand"); hold(imbued(IRON_SWORD)); ironCast();
        assertTrue(cooling(IRON_SWORD) && !cooling(IRON_HELMET));
        hold(ItemStack.EMPTY); ironCast();
        assertTrue(cooling(IRON_HELMET) && !cooling(IRON_CHESTPLATE));
        magic().setPlayerCastingItem(ItemStack.EMPTY); ironCast();
        assertTrue(cooling(IRON_CHESTPLATE)); assertEquals(PASS, use(new ItemStack(STICK)));
        // Neither cooldown may be active after this, so the earlier ones must have ended and
        // neither the disabled use nor the cast may start a new one.
        ticks(); config(ENABLE_ARS_IRONS_IMBUED_ARS_CASTING, false);
        assertEquals(PASS, use(imbued(IRON_SWORD))); ironCast();
        assertFalse(cooling(IRON_SWORD) || cooling(IRON_CHESTPLATE));
    }

    @Test
    void ironsManaIsTheSharedArsPool() {
        var a = CapabilityRegistry.getMana(player()).orElse(null); var d = magic();
        a.setMana(70); assertEquals(70, d.getMana());
        // Only a change to 91 is cancelled: 39 plus 5 gives 44, and the cancelled set to 91 leaves
        // the Ars pool at 44.
        MinecraftForge.EVENT_BUS.addListener((ChangeManaEvent e) -> e.setCanceled(e.getNewMana() == 91));
        d.setMana(39); d.addMana(5); d.setMana(91);
        assertEquals(44, a.getCurrentMana());
        // Iron's save and load go through the Ars pool: 21 is saved, the pool is zeroed, and
        // loading restores the 21 the debug line shows.
        var t = new CompoundTag(); a.setMana(21); d.saveNBTData(t, null); a.setMana(0); d.loadNBTData(t, null);
        var max = player().m_21051_(AttributeRegistry.MAX_MANA.get());
        // With a 50-point additive bonus the debug line is expected to show a maximum of 150; the
        // bonus is removed afterwards so later tests keep the base value.
        var bonus = new AttributeModifier("t", 50, AttributeModifier.Operation.ADDITION); max.m_22118_(bonus);
        assertEquals("arsMana=21.0/150", run("eldritchintegrations debug ars_irons_mana").get(2));
        max.m_22120_(bonus.id());
    }

    @Test
    void scrollsAndClientManaShareWhileSharing() {
        var c = CapabilityRegistry.getMana(Minecraft.m_91087_().f_91074_).orElse(null); c.setMana(37.9);
        // 37.9 reads as 37, so the client value is truncated, not rounded; setting Iron's client
        // mana to 12 writes back into the Ars capability.
        assertEquals(37, ClientMagicData.getPlayerMana()); ClientMagicData.setMana(12);
        assertTrue(c.getCurrentMana() == 12 && CastSource.SCROLL.consumesMana());
        // Scrolls are expected to cost mana only while mana sharing is on.
        config(ENABLE_ARS_IRONS_SHARED_MANA, false); assertFalse(CastSource.SCROLL.consumesMana());
    }

    /** Offhand-tome, describe and cast-held debug commands; Iron's names the bridge spell after it; the anvil refuses bad inputs. */
    @Test
    void debugImbuementCommandsAndAnvilRefusals() {
        var t = imbued(null); hold(new ItemStack(IRON_SWORD, 3)); player().m_21008_(OFF_HAND, t);
        // One of the three held swords is imbued; the offhand tome must stay the same stack
        // object, checked with == below.
        assertEquals("[Applied Ars caster tome imbuement: Squash, result=1]", run("eldritchintegrations debug apply_offhand_caster_tome").toString());
        var h = player().m_21205_(); assertTrue(hasArsCasterTomeImbuement(h) && h.m_41613_() == 1 && player().m_21206_() == t);
        assertTrue(run("eldritchintegrations debug ars_imbuement").get(3).endsWith("true, spell=Squash"));
        // With no mana the cast reports FAIL while the command itself still returns 1.
        mana(0); assertEquals("[Cast result: FAIL, result=1]", run("eldritchintegrations debug cast_held_ars_imbuement").toString());
        select("mainhand"); assertEquals("Squash", ARS_TOME_IMBUEMENT.get().getDisplayName(player()).getString());
        var n = new ItemStack(STICK); new SpellCaster(t).writeItem(n); var s = new ItemStack(IRON_SWORD);
        // Refused pairs: a stick as the base, a spell-carrying stick as the tome, and a blank
        // caster tome; with the imbuement option off even the valid pair is refused.
        assertTrue(noAnvil(new ItemStack(STICK), t) && noAnvil(s, n) && noAnvil(s, new ItemStack(ArsNouveau.CASTER_TOME.get())));
        config(ENABLE_ARS_IRONS_CASTER_TOME_IMBUEMENT, false); assertTrue(noAnvil(s, t));
    }

    /** Instant mana, late-bound MagicData, a listener's new value, and unshared Iron's mana. */
    @Test
    void sharedManaBranches() {
        var a = CapabilityRegistry.getMana(player()).orElse(null); var d = magic();
        var max = player().m_21051_(AttributeRegistry.MAX_MANA.get()); max.m_22100_(40); a.setMana(0);
        // Instant mana applied while the maximum is 40 is expected to leave 25 in the empty Ars
        // pool.
        IronsSpellbooks.INSTANT_MANA.get().m_19461_(null, null, player(), 0, 1); max.m_22100_(100);
        assertEquals(25, a.getCurrentMana());
        var t = new CompoundTag(); t.m_128350_("mana", 33); var m = new MagicData(); m.loadNBTData(t, null);
        // A MagicData that loaded 33 before it had a player pushes that value into the Ars pool
        // once the server player is attached.
        a.setMana(0); m.setServerPlayer(player()); assertEquals(33, a.getCurrentMana());
        MinecraftForge.EVENT_BUS.addListener((ChangeManaEvent e) -> { if (e.getNewMana() == 13) e.setNewMana(17); });
        // The listener rewrites 13 to 17, showing that the event's new value, not the requested
        // one, reaches the pool.
        d.setMana(13); assertEquals(17, a.getCurrentMana());
        // With sharing off Iron's keeps its last value of 17 but separates from the pool: setting
        // 5 leaves Ars at 17.
        config(ENABLE_ARS_IRONS_SHARED_MANA, false); assertEquals(17, d.getMana());
        d.setMana(5); assertTrue(d.getMana() == 5 && a.getCurrentMana() == 17);
    }

    @Test
    void debugCommandsRefuseWithoutIrons() {
        // The flag is static shared state, so finally restores it even when an assertion fails,
        // keeping later tests on the loaded path.
        EIModules.IRONS_SPELLBOOKS_LOADED = false;
        try {
            for (var c : "ars_irons_mana ars_imbuement apply_offhand_caster_tome cast_held_ars_imbuement cast_worn_ars_imbuement".split(" "))
                assertTrue(run("eldritchintegrations debug " + c).toString().endsWith("this debug command., result=0]"));
        } finally {
            EIModules.IRONS_SPELLBOOKS_LOADED = true;
        }
    }
}
