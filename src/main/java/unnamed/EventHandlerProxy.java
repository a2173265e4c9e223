/*
 * Client-side binder proxy that packs event-handler calls into Parcels and sends them through the
 * base class helpers, under the interface descriptor string given to the superclass.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends BinderProxyBase implements EventHandlerInterface {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 3);
    }

    @Override
    public final int getListenerHash() {
        // Transaction code 2 waits for a reply. The reply's first int is the result, and the reply
        // is recycled once read.
        Parcel reply = transact(obtainParcel(), 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String origin, String name) {
        // Write order is origin, name, bundle, then timestamp, and it must match the order the
        // receiving side reads. Code 1 is sent one-way, so no reply is awaited.
        Parcel data = obtainParcel();
        data.writeString(origin);
        data.writeString(name);
        ParcelWriter.writeParcelable(data, bundle);
        data.writeLong(timestamp);
        transactOneWay(data, 1);
    }
}
