// Small working replacement for Farmer's Delight's FoodValues (only the pie slice).
package vectorwing.farmersdelight.common;

import net.minecraft.world.food.FoodProperties;

public final class FoodValues {
    public static final FoodProperties PIE_SLICE = new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38767_();
}
