// Small working replacement for JEI's IRecipeSlotView (the slot a tooltip callback is asked about).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotView { }
