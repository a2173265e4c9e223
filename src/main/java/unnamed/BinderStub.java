/*
 * Binder base that registers itself as the local interface for a descriptor, checks the interface
 * token on user-range calls and then hands each transaction to the subclass's dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        // Registering this object lets a same-process queryLocalInterface with the descriptor
        // return it directly.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above the user range are system transactions handled by Binder itself.
        if (code > 0x00FFFFFF) {
            boolean superResult = super.onTransact(code, data, reply, flags);
            if (superResult) {
                return true;
            }
        } else {
            String descriptor = getInterfaceDescriptor();
            // Throws SecurityException when the parcel does not start with this descriptor, so
            // calls written for another interface never reach dispatchTransaction.
            data.enforceInterface(descriptor);
        }
        // System codes that Binder did not handle also fall through to here, so subclasses see
        // them too.
        return dispatchTransaction(code, data, reply);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
