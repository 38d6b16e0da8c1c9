// Small working replacement for Iron's Spells' mod class: registers the stand-in's content.
package io.redspace.ironsspellbooks;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.effect.InstantManaEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IronsSpellbooks {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "irons_spellbooks");
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "irons_spellbooks");
    public static final RegistryObject<Item> ARCANE_ESSENCE = ITEMS.register("arcane_essence", () -> new Item(new Item.Properties()));
    public static final RegistryObject<MobEffect> INSTANT_MANA = MOB_EFFECTS.register("instant_mana", InstantManaEffect::new);

    public static void bootstrap(IEventBus modBus) {
        AttributeRegistry.ATTRIBUTES.register(modBus);
        MOB_EFFECTS.register(modBus);
        ITEMS.register(modBus);
    }
}
