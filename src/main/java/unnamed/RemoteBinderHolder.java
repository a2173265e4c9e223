/*
 * Returns whatever binder was assigned to its public remote field.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderHolder implements RemoteInterface {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

}
