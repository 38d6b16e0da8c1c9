// Small working replacement for Create's AllRecipeTypes (create:pressing, splashing, haunting, mixing).
package com.simibubi.create;

import com.simibubi.create.content.kinetics.fan.processing.HauntingRecipe;
import com.simibubi.create.content.kinetics.fan.processing.SplashingRecipe;
import com.simibubi.create.content.kinetics.mixer.MixingRecipe;
import com.simibubi.create.content.kinetics.press.PressingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeBuilder.ProcessingRecipeFactory;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeSerializer;
import java.util.Locale;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public enum AllRecipeTypes {
    /**
     * Only four of Create's processing recipe types exist here.
     */
    PRESSING(PressingRecipe::new), SPLASHING(SplashingRecipe::new), HAUNTING(HauntingRecipe::new), MIXING(MixingRecipe::new);
    private final String path = name().toLowerCase(Locale.ROOT);
    private final RecipeType<?> type = RecipeType.simple(new ResourceLocation(Create.ID, path));
    private final RecipeSerializer<?> serializer;
    AllRecipeTypes(ProcessingRecipeFactory<?> factory) { serializer = new ProcessingRecipeSerializer<>(factory); }
    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> RecipeType<T> getType() { return (RecipeType<T>) type; }
    public RecipeSerializer<?> getSerializer() { return serializer; }
    public <C extends Container, T extends Recipe<C>> Optional<T> find(C inv, Level level) { return level.m_7465_().m_44015_(getType(), inv, level); }

    static void register(IEventBus modBus) {
        DeferredRegister<RecipeType<?>> types = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, Create.ID);
        DeferredRegister<RecipeSerializer<?>> serializers = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, Create.ID);
        for (AllRecipeTypes entry : values()) {
            types.register(entry.path, () -> entry.type);
            serializers.register(entry.path, () -> entry.serializer);
        }
        types.register(modBus);
        serializers.register(modBus);
    }
}
