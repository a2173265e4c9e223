/*
 * A binder callback that receives a list of TriggerUri parcelables and hands it to a waiting
 * thread through a shared AtomicReference. dispatchTransaction handles code 2 only: it reads the
 * typed list, checks for leftover data and passes the list on. onItemsReceived then stores it and
 * wakes all waiters. Any other code returns false.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallbackStub
  extends BinderStub
  implements IItemsListener
{
  public final AtomicReference resultRef;
  
  public TriggerUrisCallbackStub(ServiceDescriptor paramServiceDescriptor, AtomicReference paramAtomicReference)
  {
    // The descriptor is fixed here; the ServiceDescriptor argument is not stored.
    super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    this.resultRef = paramAtomicReference;
  }
  
  @Override
  public final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2)
  {
    if (paramInt1 == 2)
    {
      ArrayList localArrayList = paramParcel1.createTypedArrayList(TriggerUri.CREATOR);
      ParcelHelper.checkNoExtraData(paramParcel1);
      onItemsReceived(localArrayList);
      return true;
    }
    return false;
  }
  
  @Override
  public final void onItemsReceived(List paramList)
  {
    AtomicReference localAtomicReference = this.resultRef;
    // Setting and notifying while holding the reference's own monitor lets a thread waiting on
    // that object wake and see the list. notifyAll also requires that monitor.
    synchronized (localAtomicReference)
    {
      localAtomicReference.set(paramList);
      localAtomicReference.notifyAll();
      return;
    }
  }
}
