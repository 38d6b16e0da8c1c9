// Stand-in for Forge's LootModifierManager (host stand-in): loads the global loot modifiers named in the data.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Reads the modifier lists and files from the classpath each time load is called, unlike Forge,
 * which loads them from data packs as a reload listener.
 */
public final class LootModifierManager {
    private static List<IGlobalLootModifier> modifiers = List.of();

    private LootModifierManager() {
    }

    public static void load() {
        Set<ResourceLocation> ids = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(LootModifierManager.class.getClassLoader().getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
                JsonObject list = parse(url.openStream());
                if (list.has("replace") && list.get("replace").getAsBoolean()) ids.clear();
                for (JsonElement entry : list.getAsJsonArray("entries")) ids.add(new ResourceLocation(entry.getAsString()));
            }
        } catch (IOException e) { throw new IllegalStateException("Could not read global loot modifiers", e); }
        List<IGlobalLootModifier> loaded = new ArrayList<>();
        for (ResourceLocation id : ids) {
            String path = "data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json";
            InputStream in = LootModifierManager.class.getClassLoader().getResourceAsStream(path);
            if (in == null) throw new IllegalStateException("Missing loot modifier " + id);
            JsonObject json = parse(in);
            ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
            Codec<? extends IGlobalLootModifier> codec = ForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getValue(type);
            if (codec == null) throw new IllegalStateException("Unknown loot modifier type " + type + " in " + id);
            loaded.add(codec.decodeJson(json));
        }
        modifiers = List.copyOf(loaded);
    }

    public static ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier modifier : modifiers) loot = modifier.apply(loot, context);
        return loot;
    }

    private static JsonObject parse(InputStream in) {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) { throw new IllegalStateException(e); }
    }
}
