/*
 * Adapts a ChangeListener callback so any change notification invokes the stored action with the
 * stored View, ignoring both reported ints.
 */
package unnamed;

import android.view.View;

public final class ViewActionListener implements ChangeListener {
    public final UnaryCallback action;
    public final View view;

    public ViewActionListener(UnaryCallback unaryCallback, View view) {
        this.action = unaryCallback;
        this.view = view;
    }

    @Override
    public final void onChanged(int i, int i2) {
        this.action.invoke(this.view);
    }
}
