// Small working replacement for Iron's Spells' mod class: registers the stand-in's content.
package io.redspace.ironsspellbooks;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.registries.ItemRegistry;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;

import net.minecraftforge.eventbus.api.IEventBus;

public class IronsSpellbooks {
    public static final String MODID = "irons_spellbooks";

    private static boolean bootstrapped;

    public static synchronized void bootstrap(IEventBus modBus) {
        if (bootstrapped) return;
        bootstrapped = true;
        AttributeRegistry.ATTRIBUTES.register(modBus);
        MobEffectRegistry.MOB_EFFECTS.register(modBus);
        ItemRegistry.ITEMS.register(modBus);
    }
}
