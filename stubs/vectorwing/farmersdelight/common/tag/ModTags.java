// Small working replacement for Farmer's Delight's ModTags (meals, drinks, feasts; data under stubs/data/farmersdelight).
package vectorwing.farmersdelight.common.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModTags {
    public static final TagKey<Item> MEALS = item("meals");
    public static final TagKey<Item> DRINKS = item("drinks");
    public static final TagKey<Item> FEASTS = item("feasts");
    private static TagKey<Item> item(String path) { return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("farmersdelight", path)); }
}
