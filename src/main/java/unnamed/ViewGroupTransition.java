/*
 * Base for appear and disappear transitions on a container. Subclasses must implement onAppear and
 * onDisappear. The start and end hooks by default only throw on a null view.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupTransition {
    public boolean animatingIn;
    public boolean animatingOut;

    public abstract void onAppear(ViewGroup container);

    public abstract void onDisappear(ViewGroup container);

    public void onTransitionStart(BackEventSnapshot transition, ViewGroup view) {
        view.getClass();
    }

    public void onTransitionEnd(ViewGroup view) {
        view.getClass();
    }
}
