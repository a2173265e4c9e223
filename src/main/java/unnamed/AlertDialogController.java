/*
 * Collects what an alert dialog needs before its views are built. The constructor reads layout
 * resource ids and a show-title flag from styled attributes, and setButton stores each button's
 * label and click Message. Click Messages come from dialogRef, which reaches the host only through
 * a weak reference, so a pending message does not keep the host reachable. The two static helpers
 * work on view trees: one searches for a text editor, and the other picks the container for custom
 * content, inflating it if it is still a ViewStub.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public final int buttonLayoutResId;
    public final ClickDispatcher buttonHandler;
    public final Context context;
    public final int customLayoutResId;
    public final DialogHost host;
    public final int layoutResId;
    public final int listLayoutResId;
    public final DialogRef dialogRef;
    public final Window window;
    public boolean positiveEnabled = false;
    public int checkedItem = -1;
    public final boolean showTitle;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public AlertController$RecycleListView listView;
    public Button positiveButton;
    public CharSequence positiveText;
    public Message positiveMessage;
    public Button negativeButton;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Button neutralButton;
    public CharSequence neutralText;
    public Message neutralMessage;
    public NestedScrollView scrollView;
    public CharSequence title;
    public Drawable icon;
    public View customView;
    public View customPanel;
    public ListAdapter adapter;

    public AlertDialogController(Context context, DialogHost host, Window window) {
        this.buttonHandler = new ClickDispatcher(this, 1);
        this.context = context;
        this.host = host;
        this.window = window;

        DialogRef dialogRef = new DialogRef();
        // The host is held in a WeakReference, so a Message that outlives the dialog does not keep
        // the host reachable.
        dialogRef.hostRef = new WeakReference(host);
        this.dialogRef = dialogRef;

        // Attribute values are read by index into ALERT_DIALOG_ATTRS, and each getResourceId falls
        // back to 0 when the theme leaves that attribute unset, so a layout id of 0 here means
        // none was styled.
        TypedArray a = context.obtainStyledAttributes(null, AlertDialogStyleables.ALERT_DIALOG_ATTRS, 2130968624, 0);
        this.layoutResId = a.getResourceId(0, 0);
        a.getResourceId(2, 0);
        this.listLayoutResId = a.getResourceId(4, 0);
        a.getResourceId(5, 0);
        this.customLayoutResId = a.getResourceId(7, 0);
        this.buttonLayoutResId = a.getResourceId(3, 0);
        // showTitle defaults to true when the attribute is absent.
        this.showTitle = a.getBoolean(6, true);
        a.getDimensionPixelSize(1, 0);
        // The TypedArray must be recycled once it has been read; every value needed later has
        // already been copied into a field above.
        a.recycle();

        host.getDialogOwner().requestFeature(1);
    }

    /**
     * Depth-first search that returns true as soon as this view or any descendant reports
     * onCheckIsTextEditor; a view that is not a ViewGroup checks only itself.
     */
    public static boolean containsEditText(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            // Children are visited from the last index down to 0; the order only affects which
            // match is found first, not the result.
            while (childCount > 0) {
                childCount--;
                if (containsEditText(viewGroup.getChildAt(childCount))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With no container, customLayout itself is used, and it is inflated first if it is a
     * ViewStub. With a container, customLayout is detached from its current parent and the
     * container is used instead. Either result is cast to ViewGroup, so a view that is not a group
     * throws ClassCastException.
     */
    public static ViewGroup ensureContainer(View customContainer, View customLayout) {
        if (customContainer == null) {
            if (customLayout instanceof ViewStub) {
                ViewStub v = (ViewStub) customLayout;
                return (ViewGroup) v.inflate();
            }
            return (ViewGroup) customLayout;
        }

        if (customLayout != null) {
            // A view can have only one parent, so removing it from the old parent lets it be added
            // somewhere else later.
            ViewParent parent = customLayout.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(customLayout);
            }
        }

        // ViewStub.inflate replaces the stub in its parent and returns the inflated root, so a
        // given stub can be inflated only once.
        if (customContainer instanceof ViewStub) {
            ViewStub v = (ViewStub) customContainer;
            return (ViewGroup) v.inflate();
        }
        return (ViewGroup) customContainer;
    }

    /**
     * Button ids follow DialogInterface: -1 is positive, -2 is negative and -3 is neutral. Calling
     * this again with the same id overwrites the earlier label and message.
     */
    public final void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        Message messageObtainMessage;
        // A null listener stores a null Message next to the label.
        if (onClickListener != null) {
            messageObtainMessage = dialogRef.obtainMessage(i, onClickListener);
        } else {
            messageObtainMessage = null;
        }

        if (i != -3) {
            if (i != -2) {
                if (i == -1) {
                    this.positiveText = charSequence;
                    this.positiveMessage = messageObtainMessage;
                    return;
                }
                // Any other id, for example 1, ends here with "Button does not exist", and nothing
                // is stored.
                CoroutineErrors.throwError("Button does not exist");
                return;
            }
            this.negativeText = charSequence;
            this.negativeMessage = messageObtainMessage;
            return;
        }

        this.neutralText = charSequence;
        this.neutralMessage = messageObtainMessage;
    }
}
