/*
 * A menu-item click listener whose variant number, fixed at construction, decides how owner and
 * arg are cast and used. Variant 0 hands the option's value to the owner's click callback; any
 * other variant treats owner as a Context and arg as a TextClassification and launches its intent
 * through a PendingIntent. Each path returns true, and any throwable is rethrown unchanged.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int variant;
    public final Object arg;
    public final Object owner;

    public MenuClickHandler(int variant, Object owner, Object arg) {
        this.variant = variant;
        this.owner = owner;
        this.arg = arg;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            int variant = this.variant;
            Object arg = this.arg;
            Object owner = this.owner;
            switch (variant) {
                case 0:
                    ((MenuCallbacks) owner).onClick.invoke(((MenuItemOption) arg).value);
                    return true;
                default:
                    Context context = (Context) owner;
                    TextClassification textClassification = (TextClassification) arg;
                    // The request code is the text's hash, or 0 when there is no text, so
                    // classifications of different texts yield separate PendingIntents.
                    PendingIntent activity = PendingIntent.getActivity(context, textClassification.getText() != null ? textClassification.getText().hashCode() : 0, textClassification.getIntent(), 201326592);
                    // From API 34 the send carries options from ActivityOptionsHelper and a
                    // canceled intent is only logged; below 34 a CanceledException escapes through
                    // sneakyThrow.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle());
                            return true;
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                            return true;
                        }
                    }
                    activity.send();
                    return true;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones too, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
