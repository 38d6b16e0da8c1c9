// Stand-in for Minecraft's loot tables (host stand-in): item pools from data JSON, then Forge's global modifiers.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.registries.ForgeRegistries;

public final class LootDataManager {
    private LootDataManager() {
    }

    /** Rolls a table: its own pools (if the data has the table), then every global loot modifier in order. */
    public static ObjectArrayList<ItemStack> getRandomItems(ResourceLocation table, LootContext context) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        JsonObject json = read(table);
        if (json != null && json.has("pools")) {
            for (JsonElement poolElement : json.getAsJsonArray("pools")) {
                JsonObject pool = poolElement.getAsJsonObject();
                int rolls = pool.has("rolls") ? pool.get("rolls").getAsInt() : 1;
                var entries = pool.getAsJsonArray("entries");
                for (int i = 0; i < rolls && entries.size() > 0; i++) {
                    JsonObject entry = entries.get(context.m_230907_().m_188503_(entries.size())).getAsJsonObject();
                    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
                    if (item != null) loot.add(new ItemStack(item, entry.has("count") ? entry.get("count").getAsInt() : 1));
                }
            }
        }
        return LootModifierManager.apply(loot, context);
    }

    public static void fillContainer(ResourceLocation table, long seed, Container container) {
        RandomSource random = seed == 0L ? RandomSource.m_216327_() : RandomSource.create(seed);
        int slot = 0;
        for (ItemStack stack : getRandomItems(table, new LootContext(random, table))) {
            while (slot < container.m_6643_() && !container.m_8020_(slot).m_41619_()) slot++;
            if (slot >= container.m_6643_()) return;
            container.m_6836_(slot++, stack);
        }
    }

    private static JsonObject read(ResourceLocation table) {
        String path = "data/" + table.m_135827_() + "/loot_tables/" + table.m_135815_() + ".json";
        try (InputStream in = LootDataManager.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Could not read loot table " + table, e);
        }
    }
}
