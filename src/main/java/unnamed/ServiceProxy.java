/*
 * Client-side binder proxy: transact sends a data parcel over the remote IBinder and returns the
 * reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements IInterface {
    public final IBinder remote;

    public ServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * The data parcel is recycled in the finally block; the reply is recycled only when a
     * RuntimeException escapes, otherwise it is returned to the caller. readException rethrows an
     * exception the remote side wrote.
     */
    public final Parcel transact(Parcel parcelData, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, parcelData, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcelData.recycle();
        }
        return reply;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
