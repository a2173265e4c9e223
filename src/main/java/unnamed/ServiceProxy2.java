/*
 * Binder proxy that sends a string array to the remote MessageService. It writes the interface
 * token and the array, then transacts code 1 with no reply parcel and flag 1, which is
 * IBinder.FLAG_ONEWAY.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy2 implements MessageService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override // unnamed.MessageService
    public final void sendStrings(String[] values) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(MessageService.DESCRIPTOR);
            parcel.writeStringArray(values);
            this.remote.transact(1, parcel, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws
            // RemoteException.
            parcel.recycle();
        }
    }
}
