// Small working replacement for Create's ProcessingOutput (a result stack with a chance).
package com.simibubi.create.content.processing.recipe;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.simibubi.create.Create;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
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

    public ItemStack getStack() {
        return stack;
    }

    public float getChance() {
        return chance;
    }

    public ItemStack rollOutput() {
        return rollOutput(Create.RANDOM);
    }

    // Each item of the stack survives its own roll against the chance.
    public ItemStack rollOutput(RandomSource random) {
        int count = stack.m_41613_();
        for (int roll = 0; roll < stack.m_41613_(); roll++) {
            if (random.m_188501_() > chance) {
                count--;
            }
        }
        return count <= 0 ? ItemStack.f_41583_ : stack.m_255036_(count);
    }

    public static ProcessingOutput deserialize(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        String id = json.get("item").getAsString();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        }
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        float chance = json.has("chance") ? json.get("chance").getAsFloat() : 1;
        return new ProcessingOutput(new ItemStack(item, count), chance);
    }
}
