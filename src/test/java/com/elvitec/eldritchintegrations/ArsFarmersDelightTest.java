/*
 * Game tests for the Ars Nouveau and Farmer's Delight content: food and knife registrations, the
 * culinary sourcelink turning food into Source, the arcane stove burning Source from a nearby jar,
 * and the archwood cabinet's viewer tracking, saving and drops. Small static helpers add the mod
 * namespace to bare ids, read block state, advance the shared level, place a block and return its
 * block entity, and make a player use an item on a block's top face.
 */
package com.elvitec.eldritchintegrations;

import static com.elvitec.eldritchintegrations.compat.arsfd.content.ArcaneStoveBlock.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.sounds.SoundEvents.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elvitec.eldritchintegrations.compat.arsfd.content.*;
import com.hollingsworth.arsnouveau.common.block.tile.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import vectorwing.farmersdelight.common.item.*;

class ArsFarmersDelightTest extends GameTest {
    /**
     * Ids without a namespace get the mod's own, so "magebloom_tea" and "farmersdelight:beef_stew"
     * both resolve.
     */
    static String id(String id) { return id.contains(":") ? id : "eldritch_integrations:" + id; }
    static Item item(String id) { return registered(ForgeRegistries.ITEMS, id(id)); }
    static boolean open(BlockPos p) { return level().m_8055_(p).m_61143_(ArchwoodCabinetBlock.OPEN); }
    static List<?> stove(BlockPos p) { var s = level().m_8055_(p); return List.of(s.m_61143_(LIT), s.m_60791_()); }
    static void ticks(int n) { for (int i = 0; i < n; i++) level().tick(); }
    /**
     * The unchecked cast lets each call assign the block entity straight to a typed variable; a
     * wrong type fails at that assignment.
     */
    static <T> T place(BlockPos p, String id) { level().placeBlock(p, block(id(id))); return (T) level().m_7702_(p); }
    static void use(ServerPlayer pl, Item i, BlockPos p) {
        // Each call builds a fresh stack, so the player's own inventory is never spent by it.
        ServerPlayerGameMode.useItemOn(pl, level(), new ItemStack(i), net.minecraft.world.InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(p), UP, p, false));
    }

    @Test
    void foodsAndKnifeAreRegistered() {
        // Each drink's four values are compared as one list, so a failure reports all of them at
        // once.
        for (String d : List.of("magebloom_tea", "source_syrup")) assertEquals(List.of(true, 16, true, f_42590_),
                List.of(item(d) instanceof DrinkableItem, item(d).m_41459_(), item(d).getFoodProperties(null, null).m_38747_(), item(d).getCraftingRemainingItem(null).m_41720_()));
        assertEquals(List.of(true, false), List.of("arcane_toast", "source_berry_jam").stream().map(i -> item(i).getFoodProperties(null, null).m_38747_()).toList());
        var mana = com.hollingsworth.arsnouveau.setup.registry.ModPotions.MANA_REGEN_EFFECT.get();
        // An effect other than mana regen maps to 0, so a wrong first effect fails visibly; only
        // each food's first effect is checked.
        assertEquals(List.of(600, 240, 360), List.of("magebloom_tea", "arcane_toast", "source_syrup").stream()
                .map(i -> item(i).getFoodProperties(null, null).m_38749_().get(0).getFirst()).map(e -> e.m_19544_() == mana ? e.m_19557_() : 0).toList());
        assertSame(vectorwing.farmersdelight.common.FoodValues.PIE_SLICE, item("source_berry_pie_slice").getFoodProperties(null, null));
        Tier t = ((KnifeItem) item("source_gem_knife")).getTier();
        assertEquals(List.of(true, 2, 420, 6.5F, 2.5F, 22, true), List.of(item("archwood_bark") != null, t.m_6604_(), t.m_6609_(), t.m_6624_(),
                t.m_6631_(), t.m_6601_(), t.m_6282_().test(new ItemStack(item("ars_nouveau:source_gem")))));
    }

    @Test
    void sourcelinkEatsLooseFoodFirst() {
        var o = origin();
        CulinarySourcelinkBlockEntity link = place(o, "culinary_sourcelink");
        ArcanePedestalTile ped = place(o.m_7918_(1, 0, 0), "ars_nouveau:arcane_pedestal");
        var stew = item("farmersdelight:beef_stew");
        ped.m_6836_(0, new ItemStack(stew, 2));
        for (Item i : List.of(BEEF, stew)) level().m_7967_(new ItemEntity(level(), o.getX(), o.getY() + 1, o.getZ(), new ItemStack(i)));
        // Ticking until game time is a multiple of 20 lines the check up with a 20-tick boundary;
        // by then exactly 296 Source, one stew's worth, must be stored while the pedestal still
        // holds both stews, so loose food is eaten first.
        do level().tick(); while (level().m_46467_() % 20 != 0);
        assertEquals(List.of(296, 2), List.of(link.getSource(), ped.m_8020_(0).m_41613_()));
        ticks(60);
        var loose = level().m_45976_(ItemEntity.class, new AABB(o).m_82400_(1)).stream().map(e -> e.m_32055_().m_41720_()).toList();
        // After 60 more ticks 888 = 3 × 296, all three stews; their three bowls are split as one
        // in the pedestal and two loose, and the raw beef stays uneaten.
        assertEquals(List.of(888, BOWL, true, 2), List.of(link.getSource(), ped.m_8020_(0).m_41720_(), loose.contains(BEEF), Collections.frequency(loose, BOWL)));
    }

    @Test
    void sourceValueBranches() {
        // Built at BlockPos.ZERO with no level, so getSourceValue is checked without placing or
        // ticking anything.
        var link = new CulinarySourcelinkBlockEntity(BlockPos.ZERO, block(id("culinary_sourcelink")));
        assertEquals(List.of(296, 50, 207, 280), List.of("farmersdelight:beef_stew", "farmersdelight:apple_cider", "arcane_toast",
                "farmersdelight:roast_chicken_block").stream().map(i -> link.getSourceValue(new ItemStack(item(i)))).toList());
    }

    @Test
    void stoveBurnsOnNearbySource() {
        var o = origin();
        SourceJarTile jar = place(o.m_7918_(0, -3, 0), "ars_nouveau:source_jar");
        // The jar starts at 7 and is expected at 2 later, so the stove draws 5 Source within the
        // window checked below.
        jar.setSource(7);
        // With yaw 90 the placed stove is expected to face EAST, and its clockwise rotation and
        // front-back mirror to face SOUTH and WEST.
        player().m_146922_(90);
        use(player(), item("arcane_stove"), o);
        var s = level().m_8055_(o);
        assertEquals(List.of(EAST, SOUTH, WEST), List.of(s.m_61143_(FACING), s.m_60717_(Rotation.CLOCKWISE_90).m_61143_(FACING),
                s.m_60734_().m_6943_(s, Mirror.FRONT_BACK).m_61143_(FACING)));
        level().tick();
        // The tag taken after one tick is loaded back 20 ticks later, so the lit checks that
        // follow run on state restored from that tag.
        var tag = level().m_7702_(o).m_187480_();
        ticks(20);
        level().m_7702_(o).m_142466_(tag);
        ticks(39);
        assertEquals(List.of(true, 13), stove(o));
        ticks(2);
        assertEquals(List.of(List.of(false, 0), 2), List.of(stove(o), jar.getSource()));
        jar.setSource(100);
        level().tick();
        // After the refill, a signal of 15 set above the stove is expected to leave it unlit and
        // at 0.
        level().setSignal(o.m_7918_(0, 1, 0), 15);
        level().tick();
        assertEquals(List.of(false, 0), stove(o));
    }

    @Test
    void cabinetTracksViewersAndKeepsContents() {
        var o = origin();
        ArchwoodCabinetBlockEntity cab = place(o, "archwood_cabinet");
        // Clearing first leaves exactly this test's open and close sounds, in order.
        level().playedSounds.clear();
        var spec = new ServerPlayer(level(), player().m_36316_());
        // The spectator's use must add no sound and no viewer; otherwise the cabinet would stay
        // open after the player leaves and the sound list would differ.
        spec.setSpectator(true);
        use(spec, f_41852_, o);
        use(player(), f_41852_, o);
        var menu = (net.minecraft.world.inventory.ChestMenu) player().f_36096_;
        assertTrue(menu.m_39261_() == cab && menu.f_38839_.size() == 63 && open(o));
        player().m_6915_();
        use(player(), f_41852_, o);
        // Assigning f_36095_ to f_36096_ replaces the menu without the close call made at 390, so
        // the viewer count drifts; within five ticks the scheduled recheck closes the cabinet and
        // plays the final close sound.
        player().f_36096_ = player().f_36095_;
        ticks(5);
        assertFalse(open(o));
        assertEquals(List.of(f_11725_, f_11724_, f_11725_, f_11724_), level().playedSounds);
        cab.m_6836_(4, new ItemStack(DIAMOND, 3));
        var copy = new ArchwoodCabinetBlockEntity(o, cab.m_58900_());
        copy.m_142466_(cab.m_187480_());
        assertEquals(3, copy.m_8020_(4).m_41613_());
        // Once a loot table is set, the reloaded copy is expected to carry the table and an empty
        // slot 4 instead of the diamonds.
        cab.m_59626_(new net.minecraft.resources.ResourceLocation("chests/x"), 7);
        copy.m_142466_(cab.m_187480_());
        assertTrue(copy.getLootTable() != null && copy.m_8020_(4).m_41619_());
    }

    @Test
    void cabinetDropsItsContentsWhenReplaced() {
        var o = origin();
        ArchwoodCabinetBlockEntity cab = place(o, "archwood_cabinet");
        cab.m_6836_(0, new ItemStack(BREAD, 5));
        cab.m_6836_(9, new ItemStack(item("magebloom_tea"), 2));
        // Replacing the cabinet with air is a change to a different block, so both stacks drop at
        // o with their counts kept and the block entity is gone.
        level().placeBlock(o, Blocks.AIR.m_49966_());
        assertEquals(List.of(List.of(BREAD, 5), List.of(item("magebloom_tea"), 2)), level().m_45976_(ItemEntity.class, new AABB(o)).stream()
                .map(e -> List.of(e.m_32055_().m_41720_(), e.m_32055_().m_41613_())).toList());
        assertNull(level().m_7702_(o));
    }
}
