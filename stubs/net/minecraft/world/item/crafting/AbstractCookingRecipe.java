// Stand-in for Minecraft's AbstractCookingRecipe (host stand-in; one ingredient, one result).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractCookingRecipe implements Recipe<Container> {
    protected final RecipeType<?> f_43729_;
    protected final ResourceLocation f_43730_;
    protected final String f_43731_;
    protected final Ingredient f_43732_;
    protected final ItemStack f_43733_;
    protected final float f_43734_;
    protected final int f_43735_;

    protected AbstractCookingRecipe(RecipeType<?> type, ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.f_43729_ = type;
        this.f_43730_ = id;
        this.f_43731_ = group;
        this.f_43732_ = ingredient;
        this.f_43733_ = result;
        this.f_43734_ = experience;
        this.f_43735_ = cookingTime;
    }

    @Override public boolean m_5818_(Container container, Level level) { return f_43732_.test(container.m_8020_(0)); }

    @Override public ItemStack m_5874_(Container container, RegistryAccess access) { return f_43733_.m_41777_(); }

    @Override public boolean m_8004_(int width, int height) { return true; }

    @Override public ItemStack m_8043_(RegistryAccess access) { return f_43733_; }

    @Override public ResourceLocation m_6423_() { return f_43730_; }

    @Override public RecipeType<?> m_6671_() { return f_43729_; }

    @Override public String m_6076_() { return f_43731_; }

    @Override public NonNullList<Ingredient> m_7527_() { NonNullList<Ingredient> list = NonNullList.m_122779_(); list.add(f_43732_); return list; }

    public interface Factory<T extends AbstractCookingRecipe> {
        T create(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookingTime);
    }

    public static class Serializer<T extends AbstractCookingRecipe> implements RecipeSerializer<T> {
        private final Factory<T> factory;
        private final int defaultCookingTime;
        public Serializer(Factory<T> factory, int defaultCookingTime) { this.factory = factory; this.defaultCookingTime = defaultCookingTime; }

        @Override
        public T m_6729_(ResourceLocation id, JsonObject json) {
            Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));
            ItemStack result = GsonHelper.itemStack(json.get("result"));
            float experience = json.has("experience") ? json.get("experience").getAsFloat() : 0.0F;
            int time = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : defaultCookingTime;
            // No cooking book category is read or passed to the factory here, unlike Minecraft,
            // whose cooking serializer also reads an optional category field.
            return factory.create(id, json.has("group") ? json.get("group").getAsString() : "", ingredient, result, experience, time);
        }
    }
}
