/*
 * Binder interface whose single callback hands over a list of items and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IItemsListener extends IInterface {
    void onItemsReceived(List items) throws RemoteException;
}
