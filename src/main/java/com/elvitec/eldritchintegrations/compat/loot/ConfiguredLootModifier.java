/*
 * A Forge global loot modifier whose JSON lists item entries to append to generated loot. The
 * codec reads the loot conditions, a module name, optional required mod ids and the entry list.
 * doApply first checks the module and mods through EILootModule, then lets each LootEntry try to
 * add one stack. An entry runs its own mod check, registry lookup, duplicate check, scaled chance
 * and count roll. It reports 1 when it added a stack, so doApply can count additions for the debug
 * log.
 */
package com.elvitec.eldritchintegrations.compat.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.elvitec.eldritchintegrations.EldritchIntegrations;
import com.elvitec.eldritchintegrations.core.EIConfig;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public final class ConfiguredLootModifier extends LootModifier
{
    /**
     * Only entries is required. module defaults to "vanilla", and required_mods defaults to an
     * empty list, which areModsLoaded treats as satisfied. codecStart reads the conditions that
     * LootModifier tests before doApply runs.
     */
    public static final Codec<ConfiguredLootModifier> CODEC = RecordCodecBuilder.create(instance -> codecStart(instance)
            .and(instance.group(
                    Codec.STRING.optionalFieldOf("module", "vanilla").forGetter(modifier -> modifier.module),
                    Codec.STRING.listOf().optionalFieldOf("required_mods", List.of()).forGetter(modifier -> modifier.requiredMods),
                    LootEntry.CODEC.listOf().fieldOf("entries").forGetter(modifier -> modifier.entries)))
            .apply(instance, ConfiguredLootModifier::new));

    private final String module;
    private final List<String> requiredMods;
    private final List<LootEntry> entries;

    public ConfiguredLootModifier(LootItemCondition[] conditionsIn, String module, List<String> requiredMods, List<LootEntry> entries)
    {
        super(conditionsIn);
        this.module = module;
        // List.copyOf stores unmodifiable copies and rejects null elements, so a null mod id or
        // entry fails at construction.
        this.requiredMods = List.copyOf(requiredMods);
        this.entries = List.copyOf(entries);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context)
    {
        // If the module is disabled or any required mod is missing, the loot is returned untouched
        // and no entry is consulted.
        if (!EILootModule.isModuleEnabled(module) || !EILootModule.areModsLoaded(requiredMods))
        {
            return generatedLoot;
        }

        // added counts entries that produced a stack, not items: three entries that each add a
        // stack of 4 log 3.
        int added = 0;
        for (LootEntry entry : entries)
        {
            added += entry.add(generatedLoot, context.m_230907_());
        }

        if (added > 0 && EIConfig.DEBUG_LOOT_TABLE_INTEGRATIONS.get())
        {
            EldritchIntegrations.LOGGER.info("Added {} Eldritch Integrations loot stack(s) from module '{}'.", added, module);
        }

        // The list passed in is the one returned, with any new stacks appended after the generated
        // ones.
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec()
    {
        return CODEC;
    }

    public record LootEntry(ResourceLocation item, int min, int max, float chance, boolean skipIfAlreadyGenerated, List<String> requiredMods)
    {
        public static final Codec<LootEntry> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                ResourceLocation.f_135803_.fieldOf("item").forGetter(LootEntry::item),
                Codec.INT.optionalFieldOf("min", 1).forGetter(LootEntry::min),
                Codec.INT.optionalFieldOf("max", 1).forGetter(LootEntry::max),
                Codec.FLOAT.optionalFieldOf("chance", 1.0F).forGetter(LootEntry::chance),
                Codec.BOOL.optionalFieldOf("skip_if_already_generated", false).forGetter(LootEntry::skipIfAlreadyGenerated),
                Codec.STRING.listOf().optionalFieldOf("required_mods", List.of()).forGetter(LootEntry::requiredMods)
        ).apply(instance, LootEntry::new));

        /**
         * Returns 1 when a stack was appended and 0 for every skip.
         */
        int add(ObjectArrayList<ItemStack> generatedLoot, RandomSource random)
        {
            // Entry-level mods are checked on top of the modifier's own required_mods.
            if (!EILootModule.areModsLoaded(requiredMods))
            {
                return 0;
            }

            Item resolvedItem = ForgeRegistries.ITEMS.getValue(item);
            if (resolvedItem == null || resolvedItem == Items.f_41852_)
            {
                if (EIConfig.DEBUG_LOOT_TABLE_INTEGRATIONS.get())
                {
                    EldritchIntegrations.LOGGER.info("Skipping loot entry {} because that item is not registered.", item);
                }
                return 0;
            }

            // With skipIfAlreadyGenerated set, any existing stack of the same item blocks this
            // entry, whatever its count.
            if (skipIfAlreadyGenerated && generatedLoot.stream().anyMatch(stack -> stack.m_150930_(resolvedItem)))
            {
                return 0;
            }

            // Entry chance scaled by the configured percentage, clamped to [0, 1]
            float scaledChance = Math.max(0.0F, Math.min(1.0F, chance * (EIConfig.LOOT_CHANCE_PERCENT.get() / 100.0F)));
            // Chance 0.5 at 50 percent gives 0.25. Chance 0.8 at 200 percent gives 1.6, which is
            // clamped to 1 and so adds the stack without a random draw.
            if (scaledChance < 1.0F && random.m_188501_() >= scaledChance)
            {
                return 0;
            }

            // Tolerates swapped min/max and always yields at least one item
            int low = Math.max(1, Math.min(min, max));
            // With min 5 and max 2, low is 2, high is 5 and the bound passed is 4. With min 0 and
            // max 0, low and high are both 1 and the bound is 1.
            int high = Math.max(low, Math.max(min, max));
            int count = low + random.m_188503_(high - low + 1);
            generatedLoot.add(new ItemStack(resolvedItem, count));
            return 1;
        }
    }
}
