// Small working replacement for Farmer's Delight's CuttingBoardRecipe and its serializer.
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

import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;
import vectorwing.farmersdelight.common.registry.ModRecipeSerializers;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

public class CuttingBoardRecipe implements Recipe<RecipeWrapper> {
    private final ResourceLocation id;
    private final String group;
    private final NonNullList<Ingredient> inputs;
    private final Ingredient tool;
    private final NonNullList<ChanceResult> results;

    public CuttingBoardRecipe(ResourceLocation id, String group, Ingredient input, Ingredient tool, NonNullList<ChanceResult> results) {
        this.id = id;
        this.group = group;
        this.inputs = NonNullList.m_122779_();
        this.inputs.add(input);
        this.tool = tool;
        this.results = results;
    }

    public Ingredient getTool() {
        return tool;
    }

    public List<ChanceResult> getRollableResults() {
        return results;
    }

    public List<ItemStack> rollResults(RandomSource random) {
        List<ItemStack> rolled = new ArrayList<>();
        for (ChanceResult result : results) {
            ItemStack stack = result.rollOutput(random);
            if (!stack.m_41619_()) {
                rolled.add(stack);
            }
        }
        return rolled;
    }

    public boolean matches(RecipeWrapper inv, Level level) {
        return inv.m_6643_() > 0 && !inv.m_8020_(0).m_41619_() && inputs.get(0).test(inv.m_8020_(0));
    }

    public ItemStack assemble(RecipeWrapper inv, RegistryAccess access) {
        return results.isEmpty() ? ItemStack.f_41583_ : results.get(0).getStack().m_41777_();
    }

    @Override
    public boolean m_5818_(RecipeWrapper inv, Level level) {
        return matches(inv, level);
    }

    @Override
    public ItemStack m_5874_(RecipeWrapper inv, RegistryAccess access) {
        return assemble(inv, access);
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return assemble(null, access);
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public String m_6076_() {
        return group;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return inputs;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.CUTTING.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.CUTTING.get();
    }

    // Reads "group", "ingredients" (the first is the input), "tool" and "result" ({item, count, chance} entries).
    public static class Serializer implements RecipeSerializer<CuttingBoardRecipe> {
        @Override
        public CuttingBoardRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = json.has("group") ? json.get("group").getAsString() : "";
            Ingredient input = Ingredient.m_43917_(json.getAsJsonArray("ingredients").get(0));
            Ingredient tool = Ingredient.m_43917_(json.get("tool"));
            NonNullList<ChanceResult> results = NonNullList.m_122779_();
            for (JsonElement element : json.getAsJsonArray("result")) {
                results.add(ChanceResult.deserialize(element));
            }
            return new CuttingBoardRecipe(id, group, input, tool, results);
        }
    }
}
