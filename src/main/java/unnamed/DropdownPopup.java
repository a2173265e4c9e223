/*
 * Builds a popup for a DropdownHost in one of two kinds and clears the host's matching popup
 * reference on dismiss. Kind 0 comes from a MenuModel and may re-anchor itself to the host's
 * overflow button or menu view. Kind 1 comes from a PopupMenuHandle and is aligned to the end
 * edge. Both kinds take the host's popupCallback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class DropdownPopup extends PopupHelperBase
{
    public final int kind;
    public final DropdownHost owner;

    public DropdownPopup(final DropdownHost receiver, final Context context, final MenuModel menuModel, final View view) {
        super(context, menuModel, view, false, 2130968611, 0);
        this.kind = 0;
        this.owner = receiver;
        // When bit 0x20 of the item flags is clear, the anchor is replaced: the overflow button is
        // used if present, otherwise the menu view. When the bit is set, the view passed in stays
        // the anchor.
        if ((menuModel.item.flags & 0x20) != 0x20) {
            final View overflowButton = receiver.overflowButton;
            View anchor;
            if (overflowButton != null) {
                anchor = overflowButton;
            }
            else {
                anchor = (View)receiver.menuView;
            }
            this.anchorView = anchor;
        }
        // The host's callback is stored in holder and, if a listener already exists, also
        // forwarded to it.
        final PopupCallback callback = (PopupCallback) (this.holder = receiver.popupCallback);
        final ResultListener listener = this.listener;
        if (listener != null) {
            listener.setCallback(callback);
        }
    }

    public DropdownPopup(final DropdownHost receiver, final Context context, final PopupMenuHandle popupMenuHandle, final View view) {
        super(context, popupMenuHandle, view, true, 2130968611, 0);
        this.kind = 1;
        this.owner = receiver;
        // 8388613 is Android's Gravity.END.
        this.gravity = 8388613;
        final PopupCallback callback = (PopupCallback) (this.holder = receiver.popupCallback);
        final ResultListener listener = this.listener;
        if (listener != null) {
            listener.setCallback(callback);
        }
    }

    @Override
    public final void dismiss() {
        final int kind = this.kind;
        final DropdownHost owner = this.owner;
        // Kind 1 (default) closes the host's menu and clears overflowPopup. Kind 0 clears only
        // actionButtonPopup. In both cases the host field is cleared before super.dismiss runs.
        switch (kind) {
            default: {
                final PopupMenuHandle menu = owner.menu;
                if (menu != null) {
                    menu.close(true);
                }
                owner.overflowPopup = null;
                super.dismiss();
                return;
            }
            case 0: {
                owner.actionButtonPopup = null;
                super.dismiss();
                return;
            }
        }
    }
}
