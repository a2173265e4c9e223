/*
 * Routes a view click to one of three behaviours chosen by kind: running a ClickAction, handling a
 * dialog button press, or collapsing a toolbar's expanded action view. Each branch casts target
 * without checking, so the target's type must match the kind.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Message msg;
        switch (this.kind) {
            case 0 -> ((ClickAction) this.target).perform();
            case 1 -> {
                DialogButtonController adapter = (DialogButtonController)target;
                // A button's stored message is copied with Message.obtain and the copy is sent, so
                // the stored template is not consumed and a later press can send it again. A
                // button with no message sends nothing.
                if (view == adapter.positiveButton && adapter.positiveMessage != null) {
                    msg = Message.obtain(adapter.positiveMessage);
                } else if (view == adapter.negativeButton && adapter.negativeMessage != null) {
                    msg = Message.obtain(adapter.negativeMessage);
                } else if (view == adapter.neutralButton) {
                    msg = adapter.neutralMessage;
                    if (msg != null) {
                        msg = Message.obtain(msg);
                    } else {
                        msg = null;
                    }
                } else {
                    // A click on any other view sends no button message, but the dismiss message
                    // below is still posted.
                    msg = null;
                }

                if (msg != null) {
                    msg.sendToTarget();
                }

                // Tell the dialog to dismiss itself after any button press
                msg = adapter.handler.obtainMessage(1, adapter.dialog);
                msg.sendToTarget();
            }
            default -> {
                Toolbar toolbar = (Toolbar) target;
                ExpandedMenuPresenter navButtonView = toolbar.N0;
                ExpandableMenuItem menuItemImpl;
                // If there is no presenter or no current item, the click does nothing.
                if (navButtonView == null) {
                    menuItemImpl = null;
                } else {
                    menuItemImpl = navButtonView.currentItem;
                }
                if (menuItemImpl != null) {
                    menuItemImpl.collapseActionView();
                }
            }
        }
    }
}
