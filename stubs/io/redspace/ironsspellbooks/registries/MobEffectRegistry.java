// Small working replacement for Iron's Spells' MobEffectRegistry.
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.effect.InstantManaEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MobEffectRegistry {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "irons_spellbooks");

    public static final RegistryObject<MobEffect> INSTANT_MANA = MOB_EFFECTS.register("instant_mana", InstantManaEffect::new);
}
