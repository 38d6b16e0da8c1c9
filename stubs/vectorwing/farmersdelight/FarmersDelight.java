// Small working replacement for Farmer's Delight's main class: registers the stand-in's content on the mod bus.
package vectorwing.farmersdelight;

import net.minecraftforge.eventbus.api.IEventBus;

import vectorwing.farmersdelight.common.registry.ModBlockEntityTypes;
import vectorwing.farmersdelight.common.registry.ModBlocks;
import vectorwing.farmersdelight.common.registry.ModItems;
import vectorwing.farmersdelight.common.registry.ModRecipeSerializers;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

public final class FarmersDelight {
    public static final String MODID = "farmersdelight";

    private FarmersDelight() {
    }

    public static void bootstrap(IEventBus modBus) {
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntityTypes.TILES.register(modBus);
        ModRecipeTypes.RECIPE_TYPES.register(modBus);
        ModRecipeSerializers.RECIPE_SERIALIZERS.register(modBus);
    }
}
