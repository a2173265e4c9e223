/*
 * Binder stub that receives remote event callbacks and forwards them to a wrapped listener.
 * Transaction 1 unpacks an event and calls onEvent; transaction 2 replies with the listener's
 * identity hash, the same value getListenerHash returns.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerStub extends BinderStub implements EventHandlerProxy {
    public final MeasurementEventListener listener;

    public EventHandlerStub(MeasurementEventListener listener) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.listener = listener;
    }

    @Override // unnamed.EventHandlerProxy
    public final int getListenerHash() {
        return System.identityHashCode(this.listener);
    }

    @Override // unnamed.BinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Any code other than 1 or 2 returns false and leaves reply untouched.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            int systemHash = System.identityHashCode(this.listener);
            reply.writeNoException();
            reply.writeInt(systemHash);
            return true;
        }
        // Fields are read in a fixed order (origin, name, a typed Bundle, then the timestamp), and
        // ParcelReader.ensureConsumed runs before the listener is called.
        String origin = data.readString();
        String name = data.readString();
        Bundle params = (Bundle) ParcelReader.readTyped(data, Bundle.CREATOR);
        long timestamp = data.readLong();

        ParcelReader.ensureConsumed(data);
        onEvent(timestamp, params, origin, name);
        reply.writeNoException();
        return true;
    }

    @Override // unnamed.EventHandlerProxy
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        this.listener.onEvent(timestamp, params, origin, name);
    }
}
