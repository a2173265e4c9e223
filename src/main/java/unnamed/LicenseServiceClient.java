/*
 * Client for the remote OSS licenses service. The constructor forwards context, looper, callbacks
 * and settings to MenuCallback. This class supplies the service descriptor, the start action and a
 * minimum APK version, and turns a bound binder into a ServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class LicenseServiceClient extends MenuCallback {
    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder gives null. A local interface that is already a ServiceProxy is returned
        // directly, and anything else is wrapped in a new ServiceProxy around the binder.
        if (iBinder == null) {
            return null;
        }
        android.os.IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.oss.licenses.IOSSLicenseService");
        return queryLocalInterface instanceof ServiceProxy ? (ServiceProxy) queryLocalInterface : new ServiceProxy(iBinder);
    }

    @Override
    public final int getMinApkVersion() {
        return 12600000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.oss.licenses.IOSSLicenseService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.oss.licenses.service.START";
    }
    public LicenseServiceClient(Context context, Looper looper, int gmsClientSupervisor, PendingQueue baseConnectionCallbacks, ProgressListener baseOnConnectionFailedListener, FailureListener clientSettings) {
        super(context, looper, gmsClientSupervisor, baseConnectionCallbacks, baseOnConnectionFailedListener, clientSettings);
    }
}
