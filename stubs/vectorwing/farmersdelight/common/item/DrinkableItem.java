// Small working replacement for Farmer's Delight's DrinkableItem (a drink; edibility, stack size and remainder come from its properties).
package vectorwing.farmersdelight.common.item;

import net.minecraft.world.item.Item;

public class DrinkableItem extends Item {
    /**
     * Both tooltip flags are ignored here, unlike Farmer's Delight, which adds tooltips from them.
     */
    public DrinkableItem(Properties properties, boolean hasFoodEffectTooltip, boolean hasCustomTooltip) { super(properties); }
}
