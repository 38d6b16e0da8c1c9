// Small working replacement for Create's ProcessingOutput (a result stack with a chance).
package com.simibubi.create.content.processing.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.simibubi.create.Create;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ProcessingOutput {
    private final ItemStack stack;
    private final float chance;

    public ProcessingOutput(ItemStack stack, float chance) {
        this.stack = stack;
        this.chance = chance;
    }

    public ItemStack getStack() { return stack; }
    public float getChance() { return chance; }

    public ItemStack rollOutput() {
        int count = 0;
        for (int roll = 0; roll < stack.m_41613_(); roll++) {
            if (Create.RANDOM.m_188501_() < chance) { count++; }
        }
        return count == 0 ? ItemStack.f_41583_ : stack.m_255036_(count);
    }

    /**
     * Reads no nbt field; Create's deserializer also applies an nbt object to the stack.
     */
    public static ProcessingOutput deserialize(JsonObject json) {
        ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (!ForgeRegistries.ITEMS.containsKey(id)) { throw new JsonSyntaxException("Unknown item " + json.get("item")); }
        return new ProcessingOutput(new ItemStack(item, json.has("count") ? json.get("count").getAsInt() : 1), json.has("chance") ? json.get("chance").getAsFloat() : 1);
    }
}
