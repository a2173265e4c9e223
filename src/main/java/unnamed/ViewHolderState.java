/*
 * A mutable holder of per-view state: anchor and content views, a saved bundle, edge coordinates,
 * flags, a scroller, a page controller and listeners. It has no logic, and every field is public
 * and starts at its Java default.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewHolderState {
    public View anchorView;
    public Bundle savedState;
    public int top;
    public int bottom;
    public int left;
    public int right;
    public boolean isSelected;
    public View contentView;
    public ScrollerState scroller;
    public PageController pageController;
    public boolean isExpanded;
    public boolean isEnabled;
    public boolean isVisible;
    public boolean isDragging;
    public StateListener listener;
    public StateCallbacks callbacks;
}
