/*
 * Binder-style interface whose single call sends one ServiceRequest.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    void send(ServiceRequest action) throws RemoteException;
}
