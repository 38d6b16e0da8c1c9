// Small working replacement for Create's main class: registers the stand-in's content on the mod bus.
package com.simibubi.create;

import net.minecraft.util.RandomSource;
import net.minecraftforge.eventbus.api.IEventBus;

public final class Create {
    public static final String ID = "create";
    public static final RandomSource RANDOM = RandomSource.m_216327_();

    private Create() {
    }

    public static void bootstrap(IEventBus modBus) {
        AllBlocks.BLOCKS.register(modBus);
        AllItems.ITEMS.register(modBus);
        AllBlockEntityTypes.BLOCK_ENTITY_TYPES.register(modBus);
        AllRecipeTypes.register(modBus);
    }
}
