// Small working replacement for Farmer's Delight's DrinkableItem (a drink; edibility and remainder come from its properties).
package vectorwing.farmersdelight.common.item;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class DrinkableItem extends Item {
    private final boolean hasFoodEffectTooltip;
    private final boolean hasCustomTooltip;

    public DrinkableItem(Properties properties, boolean hasFoodEffectTooltip, boolean hasCustomTooltip) {
        super(properties);
        this.hasFoodEffectTooltip = hasFoodEffectTooltip;
        this.hasCustomTooltip = hasCustomTooltip;
    }

    public boolean hasFoodEffectTooltip() {
        return hasFoodEffectTooltip;
    }

    public boolean hasCustomTooltip() {
        return hasCustomTooltip;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        if (hasCustomTooltip && id != null) {
            tooltip.add(Component.m_237115_(id.m_135827_() + ".tooltip." + id.m_135815_()));
        }
        FoodProperties food = getFoodProperties(stack, null);
        if (!hasFoodEffectTooltip || food == null) {
            return;
        }
        for (Pair<MobEffectInstance, Float> effect : food.m_38749_()) {
            MobEffectInstance instance = effect.getFirst();
            ResourceLocation effectId = ForgeRegistries.MOB_EFFECTS.getKey(instance.m_19544_());
            int seconds = instance.m_19557_() / 20;
            String name = effectId == null ? "effect.unregistered" : "effect." + effectId.m_135827_() + "." + effectId.m_135815_();
            tooltip.add(Component.m_237115_(name).m_7220_(Component.m_237113_(String.format(" (%d:%02d)", seconds / 60, seconds % 60))));
        }
    }
}
