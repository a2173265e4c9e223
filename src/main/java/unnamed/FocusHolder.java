/*
 * Pairs a view wrapper with an observable IndexState built from the starting index, which
 * getCurrentIndex reads back.
 */
package unnamed;

import android.view.View;

public final class FocusHolder implements d14 {
    public final r60 viewHolder;
    public final MutableState2 stateHolder;

    public FocusHolder(int initialIndex, r60 viewHolder) {
        super();
        this.viewHolder = viewHolder;
        stateHolder = AtomicHelper.mutableStateOf(new IndexState(initialIndex));
    }

    public final int getCurrentIndex() {
        return ((IndexState) stateHolder.getValue()).index;
    }

    /**
     * Focus is requested only in touch mode; otherwise true is returned without any request.
     */
    public final boolean requestTouchFocus() {
        View view = (HostView) viewHolder.view;
        if (view.isInTouchMode()) {
            return view.requestFocusFromTouch();
        }
        return true;
    }
}
