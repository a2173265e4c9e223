/*
 * Menu-item click handler that sends the pending intent of a text-classification remote action and
 * always reports the click as handled.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionClickListener(RemoteAction remoteAction) {
        this.action = remoteAction;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            PendingIntent actionIntent = this.action.getActionIntent();
            // On API 34 and above the send carries a basic ActivityOptions bundle, and a cancelled
            // intent is logged so the click still returns true.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    actionIntent.send(ActivityOptionsHelper.basic(ActivityOptions.makeBasic()).toBundle());
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                }
            } else {
                // Below API 34 a CanceledException is not caught here; it reaches the outer catch
                // and is rethrown unchecked.
                actionIntent.send();
            }
            return true;
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so the throw keyword exists only to give the compiler a
            // terminating statement.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
