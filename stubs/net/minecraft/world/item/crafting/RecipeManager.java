// Stand-in for Minecraft's RecipeManager (host stand-in): recipes parsed from JSON by their serializer.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(RecipeManager.class);
    private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> f_44007_ = new LinkedHashMap<>();
    private final Map<ResourceLocation, Recipe<?>> f_199900_ = new LinkedHashMap<>();

    protected void apply(Map<ResourceLocation, JsonElement> jsons, ResourceManager resourceManager, ProfilerFiller profiler) {
        f_44007_.clear();
        f_199900_.clear();
        for (Map.Entry<ResourceLocation, JsonElement> entry : jsons.entrySet()) {
            try {
                // Every entry is parsed here, while Forge's manager first skips ids whose path
                // starts with an underscore and recipes whose Forge conditions are not met.
                JsonObject json = entry.getValue().getAsJsonObject();
                ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(type);
                if (serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "'");
                Recipe<?> recipe = serializer.m_6729_(entry.getKey(), json);
                f_44007_.computeIfAbsent(recipe.m_6671_(), t -> new LinkedHashMap<>()).put(entry.getKey(), recipe);
                f_199900_.put(entry.getKey(), recipe);
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}: {}", entry.getKey(), e.getMessage());
            }
        }
        LOGGER.info("Loaded {} recipes", f_199900_.size());
    }

    public void load(Map<ResourceLocation, JsonElement> jsons) { apply(jsons, null, null); }

    @SuppressWarnings("unchecked")
    private <C extends Container, T extends Recipe<C>> List<T> byType(RecipeType<T> type) {
        return new ArrayList<>((java.util.Collection<T>) (java.util.Collection<?>) f_44007_.getOrDefault(type, Map.of()).values());
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return this.<C, T>byType(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }

    public <C extends Container, T extends Recipe<C>> List<T> m_44056_(RecipeType<T> type, C container, Level level) {
        // Matches keep load order here, while Minecraft sorts this list by the result item's
        // description id.
        return this.<C, T>byType(type).stream().filter(r -> r.m_5818_(container, level)).toList();
    }

    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) { return byType(type); }
}
