/*
 * Client for the measurement service over a Binder connection. The service descriptor, start
 * action and minimum version are handed to ServiceClient through the overridden getters.
 * createServiceInterface turns the binder from a bind into an interface. The descriptor string
 * used in the local lookup must match the one returned by getServiceDescriptor.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceConnection extends ServiceClient {
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // With no binder there is nothing to wrap, so null is returned rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        // A local interface means the service lives in this process and is used directly;
        // otherwise the binder is wrapped in a proxy that makes calls across processes.
        if (queryLocalInterface instanceof IRemoteAppService) {
            return (IRemoteAppService) queryLocalInterface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final int getMinApkVersion() {
        // Fixed minimum version returned to the base client class.
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    public MeasurementServiceConnection(Context context, Looper looper, ClientSupervisor clientSupervisor, ApiAvailability apiAvailability, int i, ConnectedCallbacks connectedCallbacks, ConnectionFailedListener connectionFailedListener, String str) {
        super(context, looper, clientSupervisor, apiAvailability, i, connectedCallbacks, connectionFailedListener, str);
    }
}
