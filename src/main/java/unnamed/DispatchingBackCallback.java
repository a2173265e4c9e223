/*
 * Forwards a back-invoked event to a target object whose type is set by kind. Kind 0 calls a
 * NullaryCallback and skips a null target, kind 1 calls handleBackPressed on an ActivityDelegate,
 * kind 2 calls onBackPressed on a BackPressDispatcher, and any other kind runs a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class DispatchingBackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public DispatchingBackCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onBackInvoked() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Only this branch tolerates a null target; in the other branches a null throws
                // NullPointerException, and a target of the wrong type throws ClassCastException.
                NullaryCallback callback = (NullaryCallback) obj;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 1:
                ((ActivityDelegate) obj).handleBackPressed();
                return;
            case 2:
                ((BackPressDispatcher) obj).onBackPressed();
                return;
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
