// Small working replacement for JEI's IDrawable (size only; nothing is drawn).
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();
    int getHeight();
}
