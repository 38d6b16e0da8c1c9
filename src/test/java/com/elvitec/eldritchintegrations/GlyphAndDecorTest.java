/*
 * Tests the Create processing glyphs, the sourcestone decor tab order and the source motor
 * renderer. Four recipes are loaded before each test. Item stacks are then dropped around a fresh
 * origin, glyphs are cast through their effect's onResolve, and n() sums the items left of each
 * kind. Casts use player() and the level w, which one test switches to the client level.
 */
package com.elvitec.eldritchintegrations;

import static com.elvitec.eldritchintegrations.core.EIConfig.*;
import static com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer.DRAWS;
import static java.util.List.of;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import static net.minecraftforge.client.event.EntityRenderersEvent.BLOCK_ENTITY_RENDERERS;
import static net.minecraftforge.registries.ForgeRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elvitec.eldritchintegrations.compat.arscreate.decor.SourcestoneDecorContent;
import com.elvitec.eldritchintegrations.core.EIContent;
import com.google.gson.*;
import com.hollingsworth.arsnouveau.api.spell.*;
import com.hollingsworth.arsnouveau.common.items.Glyph;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class GlyphAndDecorTest extends GameTest {
    String EI = "eldritch_integrations:";
    /**
     * JUnit's default per-method lifecycle rebuilds these fields for every test, so each test gets
     * its own origin and hit result.
     */
    Level w = level();
    BlockPos p = origin();
    Vec3 c = Vec3.atCenterOf(p);
    BlockHitResult at = new BlockHitResult(c, null, p, false);

    @BeforeEach
    void recipes() {
        var m = new HashMap<ResourceLocation, JsonElement>();
        // Each entry gives type, input and output. One template fills both the ingredients/results
        // and the ingredient/result fields, with %2$s and %3$s reusing input and output, so
        // "blasting raw_iron iron_ingot" suits a vanilla recipe and the rest suit Create. Ids run
        // t:0 to t:3 from the map size.
        for (var r : "create:pressing iron_ingot iron_block,create:splashing gravel flint,create:haunting beef bread,blasting raw_iron iron_ingot".split(","))
            m.put(new ResourceLocation("t:" + m.size()), JsonParser.parseString(String.format("{type:'%s',ingredients:[{item:'%s'}],ingredient:{item:'%2$s'},results:[{item:'%s'}],result:'%3$s'}", (Object[]) r.split(" "))));
        w.m_7465_().load(m);
    }

    void drop(double dx, Item i, int n) {
        w.m_7967_(new ItemEntity(w, c.x + dx, c.y, c.z, new ItemStack(i, n)));
    }

    void cast(String op, HitResult hit, double aoe) {
        ((AbstractEffect) ((Glyph) registered(ITEMS, EI + "glyph_" + op)).spellPart).onResolve(hit, w, player(), new SpellStats.Builder().addAOE(aoe).build(), null, null);
    }

    List<Integer> n(Item... items) {
        return Arrays.stream(items).map(i -> w.m_6443_(ItemEntity.class, new AABB(p).m_82400_(9), e -> e.m_32055_().m_41720_() == i)
                .stream().mapToInt(e -> e.m_32055_().m_41613_()).sum()).toList();
    }

    @Test
    void glyphsProcessGroundItems() {
        drop(0, IRON_INGOT, 1);
        cast("pressing", at, 0);
        var sheet = w.m_45976_(ItemEntity.class, new AABB(p)).get(0);
        // The pressed iron block sits 0.15 above the centre with an upward motion of 0.08.
        assertEquals(of(IRON_BLOCK, c.add(0, 0.15, 0), new Vec3(0, 0.08, 0)), of(sheet.m_32055_().m_41720_(), sheet.m_20182_(), sheet.m_20184_()));
        for (var i : of(GRAVEL, RAW_IRON, BEEF)) drop(0, i, 1);
        // Casting on the item entity as the target still processes the loose items dropped beside
        // it.
        for (var op : of("washing", "blasting", "haunting")) cast(op, new EntityHitResult(sheet), 0);
        assertEquals(of(1, 1, 1), n(FLINT, IRON_INGOT, BREAD));
    }

    @Test
    void mixGlyphIsNotInTheTab() {
        var mix = registered(ITEMS, EI + "glyph_mixing");
        assertTrue(mix instanceof Glyph && EIContent.MAIN_TAB.get().getDisplayItems().stream().noneMatch(s -> s.m_41720_() == mix));
    }

    /** AoE radius, entity cap, cast limit, consumeInputs, entity hits, off and client casts. */
    @Test
    void glyphRules() {
        drop(0, STICK, 1);
        drop(0.5, IRON_INGOT, 2);
        drop(1, IRON_INGOT, 1);
        drop(1.5, IRON_INGOT, 1);
        drop(2.6, BEEF, 1);
        drop(3.3, BEEF, 1);
        // With AoE 1.5, the beef 2.6 blocks out becomes bread while the one at 3.3 is left.
        cast("haunting", at, 1.5);
        assertEquals(of(1, 1), n(BEEF, BREAD));
        config(GLYPH_MAX_ITEM_ENTITIES, 3);
        cast("pressing", at, 0);
        // With the entity cap at 3, two of the four ingots are pressed.
        assertEquals(of(2, 2), n(IRON_INGOT, IRON_BLOCK));
        config(GLYPH_MAX_ITEM_ENTITIES, 24);
        config(GLYPH_PROCESSING_LIMIT_PER_CAST, 1);
        cast("pressing", at, 0);
        // A limit of one per cast presses exactly one more ingot.
        assertEquals(of(1, 3), n(IRON_INGOT, IRON_BLOCK));
        config(GLYPHS_CONSUME_INPUTS, false);
        cast("pressing", at, 0);
        // With consumeInputs off a block is still made, but the last ingot remains.
        assertEquals(of(1, 4), n(IRON_INGOT, IRON_BLOCK));
        var mob = new LivingEntity(w, 1, 1) { };
        for (var op : of("washing", "blasting", "haunting", "pressing")) cast(op, new EntityHitResult(mob), 0);
        config(ENABLE_CREATE_PROCESSING_GLYPHS, false);
        cast("pressing", new EntityHitResult(mob), 0);
        cast("haunting", at, 2);
        // m_21223_() reads 18F after the casts, and the disabled haunting cast leaves the beef and
        // bread counts as they were.
        assertEquals(of(18F, of(1, 1)), of(mob.m_21223_(), n(BEEF, BREAD)));
        config(ENABLE_CREATE_PROCESSING_GLYPHS, true);
        w = Minecraft.m_91087_().f_91073_;
        // With glyphs on again but cast in the client level, pressing leaves that value at 18F.
        cast("pressing", new EntityHitResult(mob), 0);
        assertEquals(18F, mob.m_21223_());
    }

    @Test
    void sourcestoneDecorIsTabbedInOrder() {
        var items = Arrays.stream(SourcestoneDecorContent.class.getFields()).filter(f -> f.getName().contains("STONE"))
                .map(f -> registered(BLOCKS, EI + f.getName().toLowerCase()).m_5456_()).toList();
        // The 18 fields whose names contain STONE match tab positions 2 to 19, in the order
        // getFields returns them.
        assertEquals(items, EIContent.MAIN_TAB.get().getDisplayItems().stream().map(ItemStack::m_41720_).toList().subList(2, 20));
        assertSame(items.get(0), registered(ITEMS, EI + "sourcestone_pillar"));
    }

    @Test
    void sourceMotorRendererDrawsAShaft() {
        w.placeBlock(p.m_7918_(0, 1, 0), block("ars_nouveau:creative_source_jar"));
        w.placeBlock(p, block(EI + "source_motor").m_61124_(FACING, Direction.EAST));
        w.tick();
        DRAWS.clear();
        ((BlockEntityRenderer) BLOCK_ENTITY_RENDERERS.get(w.m_7702_(p).m_58903_()).create(null)).m_6922_(w.m_7702_(p), 0, null, t -> null, 0, 0);
        var d = DRAWS.get(0);
        assertEquals(of(block("create:shaft").m_61124_(AXIS, Direction.Axis.X), p, 40F), of(d.state(), d.pos(), d.speed()));
    }
}
