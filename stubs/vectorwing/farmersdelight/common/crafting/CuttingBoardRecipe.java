// Small working replacement for Farmer's Delight's CuttingBoardRecipe and its JSON form.
package vectorwing.farmersdelight.common.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.wrapper.RecipeWrapper;
import vectorwing.farmersdelight.FarmersDelight;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

public class CuttingBoardRecipe implements Recipe<RecipeWrapper> {
    private final ResourceLocation id;
    private final NonNullList<Ingredient> inputs = NonNullList.m_122779_();
    private final Ingredient tool;
    private final List<ChanceResult> results;

    public CuttingBoardRecipe(ResourceLocation id, Ingredient input, Ingredient tool, List<ChanceResult> results) {
        this.id = id;
        this.inputs.add(input);
        this.tool = tool;
        this.results = results;
    }

    public static CuttingBoardRecipe fromJson(ResourceLocation id, JsonObject json) {
        List<ChanceResult> results = new ArrayList<>();
        for (JsonElement element : json.getAsJsonArray("result")) { results.add(ChanceResult.deserialize(element.getAsJsonObject())); }
        // Only the first ingredient is read, and the sound field is ignored. Farmer's Delight
        // rejects more than one input and more than four results, but this stub does not. An empty
        // ingredients array makes get(0) throw instead.
        return new CuttingBoardRecipe(id, Ingredient.m_43917_(json.getAsJsonArray("ingredients").get(0)), Ingredient.m_43917_(json.get("tool")), results);
    }

    public Ingredient getTool() { return tool; }
    public List<ChanceResult> getRollableResults() { return results; }
    public List<ItemStack> rollResults(RandomSource random) { return results.stream().map(result -> result.rollOutput(random)).filter(stack -> !stack.m_41619_()).toList(); }
    public boolean matches(RecipeWrapper inv, Level level) { return inputs.get(0).test(inv.m_8020_(0)); }
    public ItemStack assemble(RecipeWrapper inv, RegistryAccess access) { return results.isEmpty() ? ItemStack.f_41583_ : results.get(0).getStack().m_41777_(); }
    @Override
    public boolean m_5818_(RecipeWrapper inv, Level level) { return matches(inv, level); }
    @Override
    public ItemStack m_5874_(RecipeWrapper inv, RegistryAccess access) { return assemble(inv, access); }
    @Override
    public boolean m_8004_(int width, int height) { return true; }
    @Override
    public ItemStack m_8043_(RegistryAccess access) { return assemble(null, access); }
    @Override
    public ResourceLocation m_6423_() { return id; }
    @Override
    public NonNullList<Ingredient> m_7527_() { return inputs; }
    @Override
    public RecipeSerializer<?> m_7707_() { return FarmersDelight.CUTTING.get(); }
    @Override
    public RecipeType<?> m_6671_() { return ModRecipeTypes.CUTTING.get(); }
}
