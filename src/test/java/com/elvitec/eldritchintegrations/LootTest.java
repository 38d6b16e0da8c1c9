/*
 * Tests the configurable loot modifier against the simple dungeon chest table. rolls decodes a
 * modifier with no conditions and applies it twenty times. The shipped-modifier test rolls the
 * real table, and config switches turn off the whole integration or the vanilla part.
 */
package com.elvitec.eldritchintegrations;

import static com.elvitec.eldritchintegrations.core.EIConfig.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elvitec.eldritchintegrations.compat.loot.ConfiguredLootModifier;
import com.google.gson.JsonParser;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.Set;
import java.util.TreeSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootDataManager;
import org.junit.jupiter.api.Test;

class LootTest extends GameTest {
    static final ResourceLocation DUNGEON = new ResourceLocation("minecraft:chests/simple_dungeon");

    static Set<String> rolls(String modifier, ItemStack... present) {
        ConfiguredLootModifier m = ConfiguredLootModifier.CODEC.decodeJson(JsonParser.parseString("{conditions:[]," + modifier + "}"));
        Set<String> seen = new TreeSet<>();
        // The fixed seed makes the twenty outcomes repeatable. The context is shared, so each roll
        // draws further along the same random source.
        LootContext context = new LootContext(RandomSource.create(1), DUNGEON);
        for (int i = 0; i < 20; i++) {
            // Each roll starts from a new list holding the present stacks, and subList skips them
            // so only added stacks are recorded. loot.size() is read after apply has run.
            ObjectArrayList<ItemStack> loot = new ObjectArrayList<>(present);
            seen.add(String.join(",", m.apply(loot, context).subList(present.length, loot.size()).stream().map(ItemStack::toString).toList()));
        }
        return seen;
    }

    @Test
    void dungeonChestsGetSourceVialsFromTheShippedModifier() {
        // At 400 percent none of the twenty rolls comes back empty.
        config(LOOT_CHANCE_PERCENT, 400);
        Set<String> seen = new TreeSet<>();
        LootContext context = new LootContext(RandomSource.create(1), DUNGEON);
        for (int i = 0; i < 20; i++) seen.add(LootDataManager.getRandomItems(DUNGEON, context).toString());
        assertEquals(Set.of("[1 eldritch_integrations:source_vial]", "[2 eldritch_integrations:source_vial]"), seen);
        config(ENABLE_LOOT_TABLE_INTEGRATIONS, false);
        assertEquals("[]", LootDataManager.getRandomItems(DUNGEON, context).toString());
    }

    @Test
    void entriesFollowBoundsChanceSkipsAndGates() {
        // min 4 with max 2 still gives 2 to 4 sticks, and the diamond with bounds 0 and -3 and
        // chance 1.5 comes every time, as one.
        assertEquals(Set.of("2 minecraft:stick,1 minecraft:diamond", "3 minecraft:stick,1 minecraft:diamond", "4 minecraft:stick,1 minecraft:diamond"),
                rolls("entries:[{item:'minecraft:stick',min:4,max:2},{item:'minecraft:diamond',min:0,max:-3,chance:1.5}]"));
        assertEquals(Set.of(""), rolls("entries:[{item:'minecraft:stick',chance:0}]"));
        // The stick entry is skipped because the loot already holds a stick.
        assertEquals(Set.of("1 minecraft:flint"), rolls("entries:[{item:'minecraft:stick',skip_if_already_generated:true},{item:'minecraft:flint'}]", new ItemStack(Items.STICK)));
        assertEquals(Set.of(""), rolls("entries:[{item:'no_mod:nothing'}]"));
        assertEquals(Set.of(""), rolls("module:'bogus',entries:[{item:'minecraft:stick'}]"));
        assertEquals(Set.of(""), rolls("required_mods:['not_a_mod'],entries:[{item:'minecraft:stick'}]"));
        // A missing mod on one entry skips only that entry, unlike the top-level required_mods
        // above.
        assertEquals(Set.of("1 minecraft:flint"), rolls("module:'Create',entries:[{item:'minecraft:stick',required_mods:['not_a_mod']},{item:'minecraft:flint'}]"));
        config(ENABLE_VANILLA_LOOT_INTEGRATION, false);
        assertEquals(Set.of(""), rolls("entries:[{item:'minecraft:stick'}]"));
    }
}
