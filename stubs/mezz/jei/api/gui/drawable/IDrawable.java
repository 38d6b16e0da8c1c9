// Small working replacement for JEI's IDrawable (nothing is drawn).
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
