// Small working replacement for JEI's IGuiHelper (the drawables a category asks for).
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraft.world.item.ItemStack;

public interface IGuiHelper {
    IDrawable createDrawableItemStack(ItemStack stack);
    IDrawable createBlankDrawable(int width, int height);
}
