// Small working replacement for Farmer's Delight's ChanceResult (a cutting output with a chance).
package vectorwing.farmersdelight.common.crafting.ingredient;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ChanceResult {
    private final ItemStack stack;
    private final float chance;

    public ChanceResult(ItemStack stack, float chance) {
        this.stack = stack;
        this.chance = chance;
    }

    public ItemStack getStack() { return stack; }
    public float getChance() { return chance; }
    /**
     * Rolls once for the whole stack with no fortune argument, unlike Farmer's Delight, whose
     * rollOutput also takes a fortune level that raises the chance.
     */
    public ItemStack rollOutput(RandomSource random) { return random.m_188501_() < chance ? stack.m_41777_() : ItemStack.f_41583_; }
    public static ChanceResult deserialize(JsonObject json) { return new ChanceResult(readStack(json), json.has("chance") ? json.get("chance").getAsFloat() : 1); }

    public static ItemStack readStack(JsonObject json) {
        ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (!ForgeRegistries.ITEMS.containsKey(id)) { throw new JsonSyntaxException("Unknown item " + json.get("item")); }
        return new ItemStack(item, json.has("count") ? json.get("count").getAsInt() : 1);
    }
}
