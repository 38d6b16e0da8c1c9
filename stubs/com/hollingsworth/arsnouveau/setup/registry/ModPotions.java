// Small working replacement for Ars Nouveau's ModPotions.
package com.hollingsworth.arsnouveau.setup.registry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPotions {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "ars_nouveau");
    public static final RegistryObject<MobEffect> MANA_REGEN_EFFECT = EFFECTS.register("mana_regen", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x8A2BE2) { });
}
