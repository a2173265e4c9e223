/*
 * Shows the selection highlight on the owner's dropdown list again whenever the adapter reports a
 * real selection, skipping position -1 and a null list; a cleared selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final PopupListWindow owner;

    public SpinnerSelectionListener(PopupListWindow owner) {
        this.owner = owner;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DropDownList autoCompleteDone;
        if (position != -1 && (autoCompleteDone = this.owner.listView) != null) {
            autoCompleteDone.setListSelectionHidden(false);
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
