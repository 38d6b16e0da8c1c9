/*
 * Implements Ars Nouveau spell effects that run Create or vanilla processing recipes on dropped
 * items near where a spell lands. Each instance is bound to one Operation constant, which supplies
 * the registry path, name, book text, mana cost, tier, schools, input wrapper and recipe lookup.
 * Block hits and hits on item entities call processNear, which gathers live item entities in a
 * box, orders them by distance to the hit and caps their number. It then either processes each
 * entity on its own up to a per-cast limit, or, for mixing, feeds them all into one recipe.
 * Outputs spawn as new item entities, and inputs are consumed only when the config says so.
 */
package com.elvitec.eldritchintegrations.compat.arscreate.glyph;

import com.hollingsworth.arsnouveau.api.spell.AbstractAugment;
import com.hollingsworth.arsnouveau.api.spell.AbstractEffect;
import com.hollingsworth.arsnouveau.api.spell.SpellContext;
import com.hollingsworth.arsnouveau.api.spell.SpellResolver;
import com.hollingsworth.arsnouveau.api.spell.SpellSchool;
import com.hollingsworth.arsnouveau.api.spell.SpellSchools;
import com.hollingsworth.arsnouveau.api.spell.SpellStats;
import com.hollingsworth.arsnouveau.api.spell.SpellTier;
import com.elvitec.eldritchintegrations.EldritchIntegrations;
import com.elvitec.eldritchintegrations.core.EIConfig;
import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.kinetics.fan.processing.HauntingRecipe;
import com.simibubi.create.content.kinetics.fan.processing.SplashingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class CreateProcessingGlyph extends AbstractEffect {
    /**
     * Set once by the constructor and read through op() by the metadata overrides.
     */
    private final Operation operation;

    private CreateProcessingGlyph(Operation operation) {
        // The id path becomes "glyph_" + id, for example "glyph_pressing", which ArsCreateModule
        // looks up for the creative tab and fromGlyphPath parses back.
        super(new ResourceLocation("eldritch_integrations", "glyph_" + operation.id), operation.name);
        this.operation = operation;
    }

    public static CreateProcessingGlyph press() {
        return new CreateProcessingGlyph(Operation.PRESSING);
    }

    public static CreateProcessingGlyph wash() {
        return new CreateProcessingGlyph(Operation.WASHING);
    }

    public static CreateProcessingGlyph blast() {
        return new CreateProcessingGlyph(Operation.BLASTING);
    }

    public static CreateProcessingGlyph haunt() {
        return new CreateProcessingGlyph(Operation.HAUNTING);
    }

    public static CreateProcessingGlyph mix() {
        return new CreateProcessingGlyph(Operation.MIXING);
    }

    @Override
    public void onResolve(HitResult rayTraceResult, Level world, LivingEntity shooter, SpellStats spellStats, SpellContext spellContext, SpellResolver resolver) {
        // The same two checks open onResolveEntity and onResolveBlock, so the gate holds whichever
        // of the three handlers is entered.
        if (!EIConfig.ENABLE_CREATE_PROCESSING_GLYPHS.get() || world.f_46443_) {
            return;
        }
        super.onResolve(rayTraceResult, world, shooter, spellStats, spellContext, resolver);
    }

    @Override
    public void onResolveEntity(EntityHitResult rayTraceResult, Level world, LivingEntity shooter, SpellStats spellStats, SpellContext spellContext, SpellResolver resolver) {
        if (!EIConfig.ENABLE_CREATE_PROCESSING_GLYPHS.get() || world.f_46443_) {
            return;
        }

        // Hitting an item entity processes all eligible items around its position, not just that
        // one entity.
        if (rayTraceResult.m_82443_() instanceof ItemEntity itemEntity) {
            processNear(world, itemEntity.m_20182_(), spellStats);
        } else if (operation == Operation.PRESSING) {
            // Pressing a non-item entity deals 2.0F damage, using the source from
            // world.m_269111_().m_269264_(). Other operations ignore such hits.
            rayTraceResult.m_82443_().m_6469_(world.m_269111_().m_269264_(), 2.0F);
        }
    }

    @Override
    public void onResolveBlock(BlockHitResult rayTraceResult, Level world, LivingEntity shooter, SpellStats spellStats, SpellContext spellContext, SpellResolver resolver) {
        if (!EIConfig.ENABLE_CREATE_PROCESSING_GLYPHS.get() || world.f_46443_) {
            return;
        }

        // Processing centers on the exact hit location from m_82450_, not on the block's position.
        processNear(world, rayTraceResult.m_82450_(), spellStats);
    }

    @Override
    public String getBookDescription() {
        // op() is used instead of the field so that a call made before the constructor assigns
        // operation, such as from the superclass constructor, still resolves through the registry
        // name.
        return op().description;
    }

    @Override
    public int getDefaultManaCost() {
        return op().manaCost;
    }

    @Override
    public SpellTier defaultTier() {
        return op().tier;
    }

    @Override
    public Set<SpellSchool> getSchools() {
        return op().schools;
    }

    @Override
    public Set<AbstractAugment> getCompatibleAugments() {
        // No augments are compatible. The radius in processNear still reads the AoE multiplier
        // from the spell stats.
        return Collections.emptySet();
    }

    private void processNear(Level level, Vec3 center, SpellStats stats) {
        // The radius is the config value plus the floored AoE multiplier, never below 1. With
        // GLYPH_ITEM_RADIUS 3 and a multiplier of 1.7 it is 3 + 1 = 4; with 0 and 0.5 it is
        // clamped to 1.
        int radius = Math.max(1, EIConfig.GLYPH_ITEM_RADIUS.get() + (int) Math.floor(stats.getAoeMultiplier()));
        // The zero-size box at center, inflated by radius, gives a cube with sides of 2 × radius.
        // The predicate skips entities that fail m_6084_ or hold a stack reporting m_41619_.
        List<ItemEntity> items = level.m_6443_(
                ItemEntity.class,
                new AABB(center, center).m_82400_(radius),
                item -> item.m_6084_() && !item.m_32055_().m_41619_()
        );
        // Sorting ascending by m_20238_(center) sets the order that the cap below and the mix
        // consumption loop both take from the front of.
        items.sort(Comparator.comparingDouble(item -> item.m_20238_(center)));
        // The list is cut to GLYPH_MAX_ITEM_ENTITIES and copied into a new ArrayList, so later
        // steps do not work on a subList view. For example, 30 found with a max of 12 leaves the
        // first 12.
        if (items.size() > EIConfig.GLYPH_MAX_ITEM_ENTITIES.get()) {
            items = new ArrayList<>(items.subList(0, EIConfig.GLYPH_MAX_ITEM_ENTITIES.get()));
        }

        // Only successful conversions count against GLYPH_PROCESSING_LIMIT_PER_CAST. With a limit
        // of 4, entities without a recipe are skipped without using any of it, and the loop
        // returns once 4 have succeeded.
        int processed = 0;
        int limit = EIConfig.GLYPH_PROCESSING_LIMIT_PER_CAST.get();
        // Mixing bypasses the per-entity loop and the limit, making at most one recipe attempt
        // over all capped entities.
        if (operation != Operation.MIXING) {
            for (ItemEntity entity : items) {
                if (processed >= limit) {
                    return;
                }
                if (processSingle(level, entity)) {
                    processed++;
                }
            }
            return;
        }

        if (processMix(level, center, items)) {
            processed++;
        }
    }

    private boolean processSingle(Level level, ItemEntity itemEntity) {
        ItemStack stack = itemEntity.m_32055_();
        if (stack.m_41619_()) {
            return false;
        }

        // Recipe lookup sees only the stack from m_255036_(1). The entity's own stack changes only
        // in the consume step below, after both a recipe and non-empty outputs are confirmed.
        ItemStack input = stack.m_255036_(1);
        // The operation picks the wrapper type, so washing and haunting get Create's own wrappers
        // while the others use a one-slot handler.
        RecipeWrapper wrapper = operation.wrapper(input);
        Optional<? extends Recipe<?>> recipe = operation.safeFindRecipe(level, wrapper);
        if (recipe.isEmpty()) {
            return false;
        }

        List<ItemStack> outputs = safeOutputs(recipe.get(), wrapper, level);
        if (outputs.isEmpty()) {
            return false;
        }

        // With GLYPHS_CONSUME_INPUTS off, outputs still spawn and the entity keeps its whole
        // stack.
        if (EIConfig.GLYPHS_CONSUME_INPUTS.get()) {
            stack.m_41774_(1);
            // An emptied stack removes the entity through m_146870_; otherwise the reduced stack
            // is set back on the entity with m_32045_.
            if (stack.m_41619_()) {
                itemEntity.m_146870_();
            } else {
                itemEntity.m_32045_(stack);
            }
        }
        // Outputs spawn at the processed entity's own position.
        spawnOutputs(level, itemEntity.m_20182_(), outputs);
        return true;
    }

    private boolean processMix(Level level, Vec3 center, List<ItemEntity> itemEntities) {
        if (itemEntities.isEmpty()) {
            return false;
        }

        // Each capped entity contributes a one-count stack, one slot each in sorted order. Empty
        // stacks are filtered out, so there can be fewer slots than entities.
        List<ItemStack> inputStacks = itemEntities.stream()
                .map(entity -> entity.m_32055_().m_255036_(1))
                .filter(stack -> !stack.m_41619_())
                .toList();

        RecipeWrapper wrapper = wrapper(inputStacks);
        Optional<? extends Recipe<?>> recipe = operation.safeFindRecipe(level, wrapper);
        if (recipe.isEmpty()) {
            return false;
        }

        List<ItemStack> outputs = safeOutputs(recipe.get(), wrapper, level);
        if (outputs.isEmpty()) {
            return false;
        }

        if (EIConfig.GLYPHS_CONSUME_INPUTS.get()) {
            // Takes one item for each ingredient from the nearest entity whose item matches it.
            for (Ingredient ingredient : recipe.get().m_7527_()) {
                // Matching tests the whole entity stack, and one entity can serve several
                // ingredients if it matches each. An ingredient with no matching entity is
                // skipped, and earlier consumption is not undone.
                ItemEntity entity = itemEntities.stream().filter(e -> ingredient.test(e.m_32055_())).findFirst().orElse(null);
                if (entity == null) {
                    continue;
                }
                ItemStack stack = entity.m_32055_();
                stack.m_41774_(1);
                if (stack.m_41619_()) {
                    entity.m_146870_();
                } else {
                    entity.m_32045_(stack);
                }
            }
        }

        // Mix outputs spawn at the spell's center rather than at any input entity.
        spawnOutputs(level, center, outputs);
        return true;
    }

    /**
     * Any RuntimeException while producing outputs yields an empty list, which both callers treat
     * as no match before touching inputs. The warning is logged only with DEBUG_LOGGING on. Empty
     * results are dropped, and each remaining one is replaced by its m_41777_ result.
     */
    private static List<ItemStack> safeOutputs(Recipe<?> recipe, RecipeWrapper wrapper, Level level) {
        try {
            return outputs(recipe, wrapper, level).stream()
                    .filter(stack -> !stack.m_41619_())
                    .map(ItemStack::m_41777_)
                    .toList();
        } catch (RuntimeException exception) {
            if (EIConfig.DEBUG_LOGGING.get()) {
                EldritchIntegrations.LOGGER.warn(
                        "Create processing glyph skipped recipe {} because it failed while generating outputs.",
                        recipe.m_6423_(),
                        exception
                );
            }
            return Collections.emptyList();
        }
    }

    /**
     * Create processing recipes roll their own results; other recipes are assembled
     * through the raw {@code Recipe} type so the wrapper can be passed in.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<ItemStack> outputs(Recipe<?> recipe, RecipeWrapper wrapper, Level level) {
        if (recipe instanceof ProcessingRecipe processingRecipe) {
            return new ArrayList<>(processingRecipe.rollResults());
        }
        // Other recipes are assembled with m_5874_ against the wrapper and level.m_9598_(), and an
        // empty result becomes an empty list.
        ItemStack result = ((Recipe) recipe).m_5874_(wrapper, level.m_9598_());
        return result.m_41619_() ? Collections.emptyList() : List.of(result.m_41777_());
    }

    private static RecipeWrapper wrapper(ItemStack stack) {
        // This is the default one-slot wrapper; the stack goes into slot 0 as given.
        ItemStackHandler handler = new ItemStackHandler(1);
        handler.setStackInSlot(0, stack);
        return new RecipeWrapper(handler);
    }

    private static RecipeWrapper wrapper(List<ItemStack> stacks) {
        // At least one slot is created even for an empty list, so slot 0 exists for the debug log
        // in safeFindRecipe. Three stacks fill slots 0 to 2.
        ItemStackHandler handler = new ItemStackHandler(Math.max(1, stacks.size()));
        for (int i = 0; i < stacks.size(); i++) {
            handler.setStackInSlot(i, stacks.get(i));
        }
        return new RecipeWrapper(handler);
    }

    private static void spawnOutputs(Level level, Vec3 center, List<ItemStack> outputs) {
        // Outputs are only added to a ServerLevel; any other Level gets nothing.
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        for (ItemStack output : outputs) {
            if (output.m_41619_()) {
                continue;
            }
            // Each output becomes its own entity from an m_41777_ result, 0.15 above the center,
            // and m_20334_ then gives it 0.08 on the y axis only before m_7967_ adds it.
            ItemEntity entity = new ItemEntity(
                    serverLevel,
                    center.f_82479_,
                    center.f_82480_ + 0.15D,
                    center.f_82481_,
                    output.m_41777_()
            );
            entity.m_20334_(0.0D, 0.08D, 0.0D);
            serverLevel.m_7967_(entity);
        }
    }

    /**
     * Uses the field first, then the registry name path, and falls back to PRESSING when neither
     * is available.
     */
    private Operation op() {
        if (operation != null) {
            return operation;
        }

        ResourceLocation registryName = getRegistryName();
        if (registryName == null) {
            return Operation.PRESSING;
        }
        return Operation.fromGlyphPath(registryName.m_135815_());
    }

    /**
     * Each constant carries one glyph's metadata and overrides findRecipe. Washing and haunting
     * also override wrapper, because their lookups use Create's SplashingWrapper and
     * HauntingWrapper instead of the default one-slot handler.
     */
    enum Operation {
        PRESSING("pressing",
                "Press",
                "Applies Create pressing recipes to hit item entities or nearby dropped items.",
                60,
                SpellTier.TWO,
                Set.of(SpellSchools.MANIPULATION, SpellSchools.ELEMENTAL_EARTH)
        ) {
            @Override
            Optional<? extends Recipe<?>> findRecipe(Level level, RecipeWrapper wrapper) {
                return AllRecipeTypes.PRESSING.find(wrapper, level);
            }
        },
        WASHING("washing",
                "Wash",
                "Applies Create fan washing recipes to nearby dropped items.",
                55,
                SpellTier.TWO,
                Set.of(SpellSchools.ELEMENTAL_WATER, SpellSchools.MANIPULATION)
        ) {
            @Override
            RecipeWrapper wrapper(ItemStack stack) {
                SplashingRecipe.SplashingWrapper wrapper = new SplashingRecipe.SplashingWrapper();
                wrapper.m_6836_(0, stack);
                return wrapper;
            }

            @SuppressWarnings("unchecked")
            @Override
            Optional<? extends Recipe<?>> findRecipe(Level level, RecipeWrapper wrapper) {
                return AllRecipeTypes.SPLASHING.find(wrapper, level);
            }
        },
        BLASTING("blasting",
                "Blast",
                "Applies vanilla blasting recipes, mirroring Create encased-fan blasting at spell scale.",
                70,
                SpellTier.TWO,
                Set.of(SpellSchools.ELEMENTAL_FIRE, SpellSchools.MANIPULATION)
        ) {
            @SuppressWarnings("unchecked")
            @Override
            Optional<? extends Recipe<?>> findRecipe(Level level, RecipeWrapper wrapper) {
                return level.m_7465_().m_44015_(RecipeType.f_44109_, wrapper, level);
            }
        },
        HAUNTING("haunting",
                "Haunt",
                "Applies Create fan haunting recipes to nearby dropped items.",
                80,
                SpellTier.THREE,
                Set.of(SpellSchools.CONJURATION, SpellSchools.MANIPULATION)
        ) {
            @Override
            RecipeWrapper wrapper(ItemStack stack) {
                HauntingRecipe.HauntingWrapper wrapper = new HauntingRecipe.HauntingWrapper();
                wrapper.m_6836_(0, stack);
                return wrapper;
            }

            @SuppressWarnings("unchecked")
            @Override
            Optional<? extends Recipe<?>> findRecipe(Level level, RecipeWrapper wrapper) {
                return AllRecipeTypes.HAUNTING.find(wrapper, level);
            }
        },
        MIXING("mixing",
                "Mix",
                "Unobtainable: this glyph is registered for world compatibility, but its recipe and creative-tab entry are disabled because the implementation is currently broken.",
                90,
                SpellTier.THREE,
                Set.of(SpellSchools.MANIPULATION, SpellSchools.CONJURATION)
        ) {
            @SuppressWarnings("unchecked")
            @Override
            Optional<? extends Recipe<?>> findRecipe(Level level, RecipeWrapper wrapper) {
                return AllRecipeTypes.MIXING.find(wrapper, level);
            }
        };

        /**
         * Bare operation id; the glyph registry path adds the "glyph_" prefix to it.
         */
        final String id;
        final String name;
        final String description;
        final int manaCost;
        final SpellTier tier;
        final Set<SpellSchool> schools;

        Operation(String id, String name, String description, int manaCost, SpellTier tier, Set<SpellSchool> schools) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.manaCost = manaCost;
            this.tier = tier;
            this.schools = schools;
        }

        static Operation fromGlyphPath(String path) {
            // A leading "glyph_" (6 characters) is stripped, so "glyph_washing" becomes "washing"
            // and maps to WASHING. Unknown paths such as "glyph_other" fall back to PRESSING.
            String normalized = path.startsWith("glyph_") ? path.substring(6) : path;
            for (Operation operation : values()) {
                if (operation.id.equals(normalized)) {
                    return operation;
                }
            }
            return PRESSING;
        }

        /**
         * Default input wrapper, used by pressing, blasting and mixing.
         */
        RecipeWrapper wrapper(ItemStack stack) {
            return CreateProcessingGlyph.wrapper(stack);
        }

        Optional<? extends Recipe<?>> safeFindRecipe(Level level, RecipeWrapper wrapper) {
            // A RuntimeException from the lookup, such as a recipe type rejecting the wrapper
            // class, becomes Optional.empty(), so the item is skipped instead of the cast failing.
            // The operation and the slot 0 stack are logged only with DEBUG_LOGGING on.
            try {
                return findRecipe(level, wrapper);
            } catch (RuntimeException exception) {
                if (EIConfig.DEBUG_LOGGING.get()) {
                    EldritchIntegrations.LOGGER.warn(
                            "Create processing glyph '{}' skipped a recipe lookup for {} because the recipe type rejected the wrapper.",
                            id,
                            wrapper.m_8020_(0),
                            exception
                    );
                }
                return Optional.empty();
            }
        }

        /**
         * This is each constant's recipe type lookup; callers go through safeFindRecipe rather
         * than calling it directly.
         */
        abstract Optional<? extends Recipe<?>> findRecipe(Level level, RecipeWrapper wrapper);
    }
}
