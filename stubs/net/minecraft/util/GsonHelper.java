// Stand-in for Minecraft's GsonHelper (host stand-in): reading an item stack from recipe JSON.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class GsonHelper {
    private GsonHelper() {
    }

    public static ItemStack itemStack(JsonElement json) {
        JsonObject object = json.isJsonObject() ? json.getAsJsonObject() : null;
        ResourceLocation id = new ResourceLocation(object == null ? json.getAsString() : object.get("item").getAsString());
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (!ForgeRegistries.ITEMS.containsKey(id)) throw new IllegalArgumentException("Unknown item '" + id + "'");
        // Count is not checked here; Minecraft rejects a count below 1 with a JSON syntax error.
        int count = object != null && object.has("count") ? object.get("count").getAsInt() : 1;
        return new ItemStack(item, count);
    }
}
