// Stand-in for Forge's LootTableIdCondition (host stand-in): true for one loot table id.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootTableIdCondition(ResourceLocation targetLootTableId) implements LootItemCondition {
    @Override
    public boolean test(LootContext context) { return targetLootTableId.equals(context.getQueriedLootTableId()); }

    static LootItemCondition[] decodeAll(JsonElement json) {
        var array = json.getAsJsonArray();
        LootItemCondition[] out = new LootItemCondition[array.size()];
        for (int i = 0; i < out.length; i++) {
            JsonObject condition = array.get(i).getAsJsonObject();
            String type = condition.get("condition").getAsString();
            if (!type.equals("forge:loot_table_id")) throw new IllegalArgumentException("Unsupported loot condition " + type);
            out[i] = new LootTableIdCondition(new ResourceLocation(condition.get("loot_table_id").getAsString()));
        }
        return out;
    }
}
