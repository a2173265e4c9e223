/*
 * Keeps a DropDownListPopup in step with its adapter's data: a change re-shows the popup only
 * while its window is showing, and invalidated data dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataObserver extends DataSetObserver
{
    public final DropDownListPopup popup;

    public PopupDataObserver(DropDownListPopup p)
    {
        super();
        popup = p;
    }

    @Override
    public final void onChanged()
    {
        DropDownListPopup p = popup;
        if (p.popupWindow.isShowing())
        {
            p.show();
        }
    }

    @Override
    public final void onInvalidated()
    {
        popup.dismiss();
    }
}
