// Small working replacement for JEI's IFocusGroup (the stand-in runtime always lays out with no focus).
package mezz.jei.api.recipe;

public interface IFocusGroup {
    boolean isEmpty();
}
