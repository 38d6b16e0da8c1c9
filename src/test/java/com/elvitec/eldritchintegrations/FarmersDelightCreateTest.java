/*
 * Tests the Farmers Delight and Create integration by loading recipe JSON into the test level and
 * reading back the result. load passes id/JSON pairs to the level's m_7465_() loader, and unload
 * empties it after each test. One test reads the heated mixing recipes derived from cooking-pot
 * recipes. Two activate a deployer over a cutting board, and the last runs the JEI plugins for the
 * cutting board deploying category.
 */
package com.elvitec.eldritchintegrations;

import static com.elvitec.eldritchintegrations.core.EIConfig.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elvitec.eldritchintegrations.compat.fdcreate.cutting.*;
import com.google.gson.JsonParser;
import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.content.kinetics.mixer.MixingRecipe;
import com.simibubi.create.content.kinetics.press.PressingRecipe;
import java.util.*;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.library.JeiRuntimeStandIn;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import vectorwing.farmersdelight.common.block.entity.CuttingBoardBlockEntity;

class FarmersDelightCreateTest extends GameTest {
    /**
     * GEN is the id prefix of generated heated mixing recipes, which mixing() strips. B is a
     * single beef ingredient shared by the recipes below.
     */
    static final String GEN = "eldritch_integrations:compat/farmersdelight_create/generated/heated_mixing/", B = "{item:'beef'}";

    /**
     * Arguments alternate id and JSON. An odd count throws ArrayIndexOutOfBoundsException on the
     * last id, and no arguments pass an empty map.
     */
    static void load(String... idJson) {
        Map m = new HashMap();
        for (int i = 0; i < idJson.length; i += 2) m.put(new ResourceLocation(idJson[i]), JsonParser.parseString(idJson[i + 1]));
        level().m_7465_().load(m);
    }

    /**
     * JUnit runs this before the base class's restoreConfig, so config a test changed is still in
     * effect when the empty map is loaded.
     */
    @AfterEach
    void unload() { load(); }

    /**
     * The in and results strings go inside JSON arrays while tool is used as given. Passing "[]"
     * as in gives ingredients:[[]], and as tool gives tool:[], which are the inputless and
     * toolless recipes in the JEI test.
     */
    static String cut(String in, String tool, String results) {
        return "{type:'farmersdelight:cutting',ingredients:[" + in + "],tool:" + tool + ",result:[" + results + "]}";
    }

    /** A deployer at pos over a cutting board two blocks below. */
    static DeployerBlockEntity deployerOverBoard(BlockPos pos) {
        level().placeBlock(pos, block("create:deployer"));
        // Two blocks down leaves one empty block between the deployer and the board.
        level().placeBlock(pos.m_7918_(0, -2, 0), block("farmersdelight:cutting_board"));
        return (DeployerBlockEntity) level().m_7702_(pos);
    }

    static String dropped(BlockPos pos) { return level().m_45976_(ItemEntity.class, new AABB(pos)).stream().map(ItemEntity::m_32055_).toList().toString(); }

    static Set<String> mixing() {
        Set<String> out = new HashSet<>();
        // Each recipe becomes one string: its id without GEN, the first item of each ingredient,
        // m_8043_(null), the heat and the duration, for example "a/b[1 minecraft:beef, 1
        // minecraft:bowl]1 farmersdelight:beef_stewHEATED100".
        level().m_7465_().m_44013_(AllRecipeTypes.MIXING.<MixingRecipe>getType()).forEach(r -> out.add(r.m_6423_().toString().replace(GEN, "")
                + r.m_7527_().stream().map(i -> i.m_43908_()[0]).toList() + r.m_8043_(null) + r.getRequiredHeat() + r.getProcessingDuration()));
        return out;
    }

    @Test
    void cookingPotRecipesAlsoLoadAsHeatedMixing() {
        String pot = "{type:'farmersdelight:cooking',ingredients:[" + B + "],result:{item:'farmersdelight:beef_stew'},container:{item:'bowl'},cookingtime:";
        // stew shows the bowl container becoming a second ingredient and the recipe needing heat.
        // kept is the hand-written mixing recipe with no ingredients, NONE heat and duration 0.
        String stew = "[1 minecraft:beef, 1 minecraft:bowl]1 farmersdelight:beef_stewHEATED", kept = "x/y[]1 minecraft:diamondNONE0";
        String[] data = {"a:b", pot + "50}", "c:d", pot + "300}", "x:y", pot + "1}", GEN + "x/y", "{type:'create:mixing',ingredients:[],results:[{item:'diamond'}]}"};
        load(data);
        // Cooking time 50 comes out as duration 100, while 300 stays 300. x:y would convert to the
        // id GEN + "x/y", but the hand-written recipe already under that id is kept instead.
        assertEquals(Set.of("a/b" + stew + 100, "c/d" + stew + 300, kept), mixing());
        config(ENABLE_FARMERS_DELIGHT_CREATE_RECIPES, false);
        load(data);
        assertEquals(Set.of(kept), mixing());
    }

    @Test
    void deployerCutsOnTheBoardBelowUnlessPunching() throws Exception {
        load("a:b", cut(B, "{item:'iron_sword'}", "{item:'bread',count:2}"));
        var pos = origin();
        var below = pos.m_7918_(0, -2, 0);
        var deployer = deployerOverBoard(pos);
        var board = (CuttingBoardBlockEntity) level().m_7702_(below);
        var sword = new ItemStack(IRON_SWORD);
        deployer.getPlayer().m_21008_(InteractionHand.MAIN_HAND, sword);
        board.addItem(new ItemStack(BEEF));
        deployer.activate();
        assertEquals("[2 minecraft:bread]", dropped(below));
        // Joins four checks into one string: the board is emptied, the sword's m_41773_() is 1,
        // one data sync was sent, and the deployer still holds the same sword instance.
        assertEquals("true11true", "" + board.isEmpty() + sword.m_41773_() + deployer.getSentDataCount() + (deployer.getHeldItem() == sword));
        var mode = DeployerBlockEntity.class.getDeclaredField("mode");
        mode.setAccessible(true);
        // The raw Enum.valueOf picks PUNCH from the field's own enum type. In that mode the beef
        // added next stays on the board.
        mode.set(deployer, Enum.valueOf((Class) mode.getType(), "PUNCH"));
        board.addItem(new ItemStack(BEEF));
        deployer.activate();
        assertFalse(board.isEmpty());
    }

    /** The shipped archwood recipes: an axe strips the log and gives bark, a knife is refused; JEI lists all four. */
    @Test
    void shippedArchwoodLogsAreCutWithAnAxe() throws Exception {
        level().m_7465_().load(net.minecraftforge.host.Host.readData("recipes"));
        assertEquals(4, JeiRuntimeStandIn.run((List) host.jeiPlugins).recipes(CuttingBoardDeployingCategory.TYPE).size());
        var pos = origin();
        var below = pos.m_7918_(0, -2, 0);
        var deployer = deployerOverBoard(pos);
        var board = (CuttingBoardBlockEntity) level().m_7702_(below);
        deployer.getPlayer().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(registered(ForgeRegistries.ITEMS, "eldritch_integrations:source_gem_knife")));
        board.addItem(new ItemStack(registered(ForgeRegistries.ITEMS, "ars_nouveau:red_archwood_log")));
        deployer.activate();
        // The refused log stays on the board, so the axe attempt below works on that same log
        // without a new one being added.
        assertFalse(board.isEmpty());
        deployer.getPlayer().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(IRON_AXE));
        deployer.activate();
        assertEquals("[1 ars_nouveau:stripped_red_archwood_log, 1 eldritch_integrations:archwood_bark]", dropped(below));
    }

    /** Outputs drop empties and zero chances, cap at 1; recipes lacking input, tool or outputs are left out. */
    @Test
    void jeiShowsConvertedCuttingRecipesAndCatalysts() {
        // none holds two outputs that are dropped on conversion: air and a zero chance. Bread's
        // chance of 1.5 is later capped to 1.
        String none = "{item:'air'},{item:'stick',chance:0}", out = none + ",{item:'bread',chance:1.5},{item:'diamond',chance:0.5}";
        // a:b lacks an input, a:c lacks a tool and a:d has only dropped outputs, so only a:a
        // reaches JEI.
        load("a:a", cut(B, "{item:'stick'}", out), "a:b", cut("[]", B, out), "a:c", cut(B, "[]", out), "a:d", cut(B, B, none));
        var jei = JeiRuntimeStandIn.run((List) host.jeiPlugins);
        RecipeType type = CuttingBoardDeployingCategory.TYPE;
        assertEquals("Cutting Board Deploying", text(jei.categories().get(type).getTitle()));
        assertEquals(1F, ((CuttingBoardDeployingRecipe) jei.recipes(type).get(0)).getRollableResults().get(0).getChance());
        // Each slot prints as role, items and tooltip. The tool fills the second input slot, and
        // only the 50% diamond gets a chance line.
        assertEquals("INPUT[1 minecraft:beef][]INPUT[1 minecraft:stick][]OUTPUT[1 minecraft:bread][]OUTPUT[1 minecraft:diamond][50% chance]", String.join("",
                jei.layouts(type).stream().flatMap(l -> l.slots().stream()).map(s -> s.role() + "" + s.items() + s.tooltip().stream().map(GameTest::text).toList()).toList()));
        assertEquals("[1 eldritch_integrations:glyph_pressing]", jei.catalysts(RecipeType.create("create", "pressing", PressingRecipe.class)).toString());
        assertEquals("[1 create:deployer, 1 farmersdelight:cutting_board]", jei.catalysts(type).toString());
        // Running the plugins again with this option off leaves neither the category nor its
        // catalysts.
        config(ENABLE_CUTTING_BOARD_DEPLOYING_JEI, false);
        jei = JeiRuntimeStandIn.run((List) host.jeiPlugins);
        assertFalse(jei.categories().containsKey(type) || jei.catalysts(type).size() > 0);
    }
}
