// Stand-in for Minecraft's Ingredient (host stand-in): listed items and item tags.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());
    private final List<Item> items;
    private final List<TagKey<Item>> tags;
    protected Ingredient(List<Item> items, List<TagKey<Item>> tags) { this.items = List.copyOf(items); this.tags = List.copyOf(tags); }

    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike item : items) if (item != null && item.m_5456_() != null) list.add(item.m_5456_());
        return new Ingredient(list, List.of());
    }

    public static Ingredient m_43917_(JsonElement json) {
        List<Item> list = new ArrayList<>();
        List<TagKey<Item>> tagList = new ArrayList<>();
        JsonArray array = json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
        if (!json.isJsonArray()) array.add(json);
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            // An entry with both a tag and an item is taken as a tag here, while Minecraft rejects
            // such an entry with a parse error.
            if (object.has("tag")) {
                tagList.add(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(object.get("tag").getAsString())));
            } else {
                ResourceLocation id = new ResourceLocation(object.get("item").getAsString());
                Item item = ForgeRegistries.ITEMS.getValue(id);
                if (!ForgeRegistries.ITEMS.containsKey(id)) throw new IllegalArgumentException("Unknown item '" + id + "'");
                list.add(item);
            }
        }
        return new Ingredient(list, tagList);
    }

    public boolean m_43947_() { return items.isEmpty() && tags.isEmpty(); }

    @Override
    public boolean test(ItemStack stack) {
        // An empty ingredient never matches here, while in Minecraft an empty ingredient matches
        // an empty stack.
        if (stack == null || stack.m_41619_()) return false;
        if (items.contains(stack.m_41720_())) return true;
        for (TagKey<Item> tag : tags) if (stack.m_204117_(tag)) return true;
        return false;
    }

    public ItemStack[] m_43908_() {
        List<ItemStack> stacks = new ArrayList<>();
        for (Item item : items) stacks.add(new ItemStack(item));
        for (TagKey<Item> tag : tags) {
            for (Item item : ForgeRegistries.ITEMS.getValues()) {
                ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
                if (id != null && tag.contains(id)) stacks.add(new ItemStack(item));
            }
        }
        return stacks.toArray(new ItemStack[0]);
    }
}
