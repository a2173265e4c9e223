/*
 * Treats the constraint as met only when the active network currently reports the internet
 * capability.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class InternetConnectivity implements Constraint {
    public final ConnectivityManager connectivityManager;

    public InternetConnectivity(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isMet() {
        boolean z;
        Network network = this.connectivityManager.getActiveNetwork();
        // When the capabilities are null, for example when there is no active network, the check
        // below returns false.
        NetworkCapabilities capabilities = this.connectivityManager.getNetworkCapabilities(network);
        // capability 12 is NET_CAPABILITY_INTERNET
        if (capabilities != null && capabilities.hasCapability(12)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
