/*
 * Callback list for a Room multi-instance invalidation service. When a registered callback's
 * process dies, it calls remove on the service's X with that callback's Integer cookie.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        super();
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        ((InvalidationCallback) iInterface).getClass();
        obj.getClass();
        // The cookie is the Integer that was given when the callback was registered.
        this.service.X.remove((Integer) obj);
    }
}
