/*
 * Runnable that performs one of two toolbar actions: type 0 collapses the expanded action view if
 * there is one, and any other type calls m().
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable {
    public final int actionType;
    public final Toolbar toolbar;

    public ToolbarAction(Toolbar toolbar, int actionType) {
        this.actionType = actionType;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int i = this.actionType;
        Toolbar bar = this.toolbar;
        switch (i) {
            case 0:
                ExpandableMenuItem item;
                ExpandedMenuPresenter presenter = bar.N0;
                // Without a presenter or an expanded item, nothing is collapsed.
                if (presenter == null) {
                    item = null;
                } else {
                    item = presenter.expandedItem;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            default:
                bar.m();
                return;
        }
    }
}
